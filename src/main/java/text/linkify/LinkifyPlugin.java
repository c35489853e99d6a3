/*
 * Plugin holding a set of link types, configured through a Builder that starts with every LinkType
 * enabled and offers no way to change that set.
 */
package text.linkify;

import java.util.EnumSet;
import java.util.Set;

import ln0.f_2;

public class LinkifyPlugin implements f_2.b_2 {

    private final Set<LinkType> types;

    private LinkifyPlugin(Builder builder) {
        this.types = builder.types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static en0.a_2 createDefault() {
        return builder().build();
    }

    @Override
    public void a(f_2.a_2 builder) {
        // Passes the stored type set to a new instance, which is handed to the given builder.
        builder.o(new gn0.a_2(types));
    }

    public static class Builder {

        private Set<LinkType> types;

        public Builder() {
            // Defaults to all values, so createDefault covers URL, EMAIL and WWW, and the plugin
            // keeps this same set object.
            this.types = EnumSet.allOf(LinkType.class);
        }

        public en0.a_2 build() {
            return new LinkifyPlugin(this);
        }
    }
}
