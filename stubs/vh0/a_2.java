// Stand-in for dagger.MembersInjector (obfuscated name); the app's injectors keep only their static inject methods, so no injectMembers is declared
package vh0;

public interface a_2<T> {
}
