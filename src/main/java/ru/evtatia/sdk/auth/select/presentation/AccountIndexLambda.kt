package ru.evtatia.sdk.auth.select.presentation

// Content type of a lazy list item: always null
private class AccountIndexLambda(private val accounts: List<SelectItem>) : (Int) -> Any? {
    /**
     * Indexing throws for an index outside the list before null is returned.
     */
    override fun invoke(p1: Int): Any? {
        accounts[p1]
        return null
    }
}
