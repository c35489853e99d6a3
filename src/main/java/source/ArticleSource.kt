package source

/**
 * Where an article story opens its article from: the self-care list or the day info.
 */
enum class ArticleSource {
    SELFCARE,
    DAY_INFO
}
