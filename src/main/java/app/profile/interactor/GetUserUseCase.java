/*
 * Returns the user profile from DradarioHolder.get(), ignoring its Void input.
 */
package app.profile.interactor;

import app.common.SafeUseCase;
import app.dradario.DradarioHolder;
import app.dradario.UserProfile;

public class GetUserUseCase extends SafeUseCase<Void, UserProfile> {

    private final DradarioHolder userProvider;

    public GetUserUseCase(DradarioHolder userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public UserProfile execute(Void params) {
        return userProvider.get();
    }
}
