/*
 * Names a subtype of ro0.a_2 that adds no members of its own.
 */
package synolio;

public interface SynoLio extends ro0.a_2 {

}
