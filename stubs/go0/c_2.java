// Stand-in for org.nibor.autolink.LinkSpan (obfuscated name): it is the library type
package go0;

public interface c_2 extends org.nibor.autolink.LinkSpan, e_2 {
}
