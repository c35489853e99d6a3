// Stand-in for dagger.MembersInjector under its obfuscated name (the per-type injector that app.di.core.ComponentBuilder registers)
package pe;

public interface c_2<T> extends dagger.MembersInjector<T> {
}
