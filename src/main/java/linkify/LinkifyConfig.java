/*
 * Carries a set of LinkType values and, when a is called, hands that set to the given processors
 * object inside a new bo0.a_2. Both builder().build() and createDefault() yield a config holding
 * all three types.
 */
package linkify;

import go0.f_2;

import java.util.EnumSet;
import java.util.Set;

public class LinkifyConfig implements f_2.b_2 {

    public static Builder builder() {
        return new Builder();
    }

    public static zn0.a_2 createDefault() {
        return builder().build();
    }

    private final Set<LinkType> types;

    private LinkifyConfig(Builder builder) {
        types = builder.types;
    }

    @Override
    public void a(f_2.a_2 linksProcessors) {
        linksProcessors.o(new bo0.a_2(types));
    }

    public static class Builder {

        private Set<LinkType> types = EnumSet.allOf(LinkType.class);

        public Builder() {
        }

        public zn0.a_2 build() {
            return new LinkifyConfig(this);
        }
    }
}
