package mapping;

/**
 * Converts values of one type into another and back.
 */
public interface DataMapper<From, To> {
    To map(From data);

    From mapBack(To data);
}
