package dailytasks.model

// Which part of a repeating series an edit applies to.
enum class EditScope { THIS_DAY, THIS_AND_FOLLOWING, ALL }
