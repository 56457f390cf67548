/*
 * Implements Function0 so that a list serializer is only created when invoke runs, with the int
 * given at construction choosing the element type. Every branch wraps a single element serializer
 * in an ArrayListSerializer, so each result encodes and decodes an ArrayList. Branches that pass
 * through getNullable accept null entries in the list, while the plain branches reject them.
 * Several indexes produce the same element form, so callers must not assume distinct indexes give
 * distinct shapes.
 */
package app.config;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

import static kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable;

// Builds a serializer on demand; index selects which one.
public final class LazySerializerProvider implements Function0<Object> {

    /**
     * Final and set once, so repeated invoke calls on one provider always yield lists of the same
     * element type.
     */
    public final int index;

    public LazySerializerProvider(int index) {
        this.index = index;
    }

    /**
     * Each call builds a new ArrayListSerializer and nothing is cached, so callers wanting reuse
     * must keep the result. Any index outside 0 to 28, including a negative one, falls to the
     * default.
     */
    @Override
    public final Object invoke() {
        // A plain switch on the stored index; no validation happens before it, so any int is
        // accepted.
        switch (index) {
            case 0: return new ArrayListSerializer(HeaderLinkSerializer.INSTANCE);
            // Some element serializers go through getNullable first and others are used as is. Keep each
            // index paired with its exact element form, since callers select by number.
            case 1: return new ArrayListSerializer(getNullable(ElementSerializer.INSTANCE));
            case 2: return new ArrayListSerializer(getNullable(UserProfileFieldSerializer.INSTANCE));
            case 3: return new ArrayListSerializer(getNullable(NavigationItemSerializer.INSTANCE));
            // Non-nullable element form: a null entry fails during decoding instead of producing a
            // null element.
            case 4: return new ArrayListSerializer(LoginProviderSerializer.INSTANCE);
            case 5: return new ArrayListSerializer(LoginScreenSerializer.INSTANCE);
            case 6: return new ArrayListSerializer(getNullable(SubscriptionPlanSerializer.INSTANCE));
            case 7: return new ArrayListSerializer(MultiPurposeModalMappingSerializer.INSTANCE);
            case 8: return new ArrayListSerializer(MenuSectionSerializer.INSTANCE);
            case 9: return new ArrayListSerializer(ToolbarActionSerializer.INSTANCE);
            // Same element form as case 9, so indexes 9 and 10 produce equivalent serializers.
            case 10: return new ArrayListSerializer(ToolbarActionSerializer.INSTANCE);
            case 11: return new ArrayListSerializer(getNullable(MenuIconSerializer.INSTANCE));
            case 12: return new ArrayListSerializer(SubMenuItemSerializer.INSTANCE);
            case 13: return new ArrayListSerializer(getNullable(BannerAdSerializer.INSTANCE));
            // Cases 14 and 15 repeat the nullable NavigationItem form of case 3.
            case 14: return new ArrayListSerializer(getNullable(NavigationItemSerializer.INSTANCE));
            case 15: return new ArrayListSerializer(getNullable(NavigationItemSerializer.INSTANCE));
            // Same as case 13; case 17 likewise repeats the nullable Element form of case 1.
            case 16: return new ArrayListSerializer(getNullable(BannerAdSerializer.INSTANCE));
            case 17: return new ArrayListSerializer(getNullable(ElementSerializer.INSTANCE));
            case 18: return new ArrayListSerializer(getNullable(BottomBarBadgeSerializer.INSTANCE));
            case 19: return new ArrayListSerializer(BottomBarIconSerializer.INSTANCE);
            case 20: return new ArrayListSerializer(RichBottomBarDataSerializer.INSTANCE);
            case 21: return new ArrayListSerializer(getNullable(BottomBarItemSerializer.INSTANCE));
            case 22: return new ArrayListSerializer(getNullable(PaywallOptionSerializer.INSTANCE));
            case 23: return new ArrayListSerializer(getNullable(ShortcutItemSerializer.INSTANCE));
            case 24: return new ArrayListSerializer(PopupActionSerializer.INSTANCE);
            case 25: return new ArrayListSerializer(getNullable(TabIconSerializer.INSTANCE));
            // Nullable LoginScreen entries here, unlike the non-nullable LoginScreen form in case
            // 5.
            case 26: return new ArrayListSerializer(getNullable(LoginScreenSerializer.INSTANCE));
            case 27: return new ArrayListSerializer(getNullable(TabSerializer.INSTANCE));
            case 28: return new ArrayListSerializer(TabLinkSerializer.INSTANCE);
            // The fallback element form is nullable ScreenSection entries.
            default: return new ArrayListSerializer(getNullable(ScreenSectionSerializer.INSTANCE));
        }
    }
}
