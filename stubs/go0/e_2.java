// Stand-in for org.nibor.autolink.Span (obfuscated name): it is the library type
package go0;

public interface e_2 extends org.nibor.autolink.Span {
}
