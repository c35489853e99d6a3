package injection

import onboarding7.Profile

/**
 * The key ProfileViewModelFactory uses to read the Profile from its extras.
 */
val profileKey: s5.a_2.c_2<Profile> = object : s5.a_2.c_2<Profile> {}
