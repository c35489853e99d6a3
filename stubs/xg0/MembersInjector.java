// Stand-in for dagger.MembersInjector (obfuscated package); the app's injectors keep only their static inject methods, so no injectMembers is declared
package xg0;

public interface MembersInjector<T> {
}
