/*
 * Value type with no fields whose equals, hashCode and toString use fixed values: two false flags,
 * an empty domain list and a false allowOtherMethod.
 */
package app.webview;

import kotlin.collections.EmptyList;

/** Configuration for biometric authentication */
public final class BiometricAuthConfig {

    @Override
    public final boolean equals(Object o) {
        // Any two instances compare equal, since each field check compares a constant with itself.
        if (this != o) {
            if (o instanceof BiometricAuthConfig) {
                EmptyList whiteListDomains = EmptyList.INSTANCE;
                if (whiteListDomains.equals(whiteListDomains)) {
                    Boolean allowOtherMethod = Boolean.FALSE;
                    if (allowOtherMethod.equals(allowOtherMethod)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Boolean.hashCode(false) * 31;
        // The hash is a constant, so every instance shares one hash, consistent with equals.
        int i1 = ((Boolean.hashCode(false) + i) * 31 + 1) * 31;
        return Boolean.FALSE.hashCode() + i1;
    }

    @Override
    public final String toString() {
        Boolean allowOtherMethod = Boolean.FALSE;
        return "BiometricAuthConfig(enableBiometricAuth=false, showPromptOnStart=false, whiteListDomains="
                + EmptyList.INSTANCE + ", allowOtherMethod=" + allowOtherMethod + ")";
    }
}
