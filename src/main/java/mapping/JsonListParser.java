package mapping;

/**
 * Reads a list of promo codes out of their serialized form.
 */
public interface JsonListParser<From, To> {
    To deserializePromoCodes(From data);
}
