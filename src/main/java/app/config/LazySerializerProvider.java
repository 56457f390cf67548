package app.config;

import app.builtins.CollectionSerializer;
import app.callback.ClickCallback;

// Builds a serializer on demand; index selects which one.
public final class LazySerializerProvider implements ClickCallback {

    public final int index;

    public LazySerializerProvider(int index) {
        this.index = index;
    }

    /**
     * Each call builds a new CollectionSerializer and nothing is cached, so callers wanting reuse
     * must keep the result. Any index outside 0 to 28, including a negative one, falls to the
     * default.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return new CollectionSerializer(HeaderLinkSerializer.INSTANCE);
            // Some element serializers go through b_2.A first and others are used as is. Keep each
            // index paired with its exact element form, since callers select by number.
            case 1: return new CollectionSerializer(android.support.v4.media.session.b_2.A(ElementSerializer.INSTANCE));
            case 2: return new CollectionSerializer(android.support.v4.media.session.b_2.A(UserProfileFieldSerializer.INSTANCE));
            case 3: return new CollectionSerializer(android.support.v4.media.session.b_2.A(NavigationItemSerializer.INSTANCE));
            case 4: return new CollectionSerializer(LoginProviderSerializer.INSTANCE);
            case 5: return new CollectionSerializer(LoginScreenSerializer.INSTANCE);
            case 6: return new CollectionSerializer(android.support.v4.media.session.b_2.A(SubscriptionPlanSerializer.INSTANCE));
            case 7: return new CollectionSerializer(MultiPurposeModalMappingSerializer.INSTANCE);
            case 8: return new CollectionSerializer(MenuSectionSerializer.INSTANCE);
            case 9: return new CollectionSerializer(ToolbarActionSerializer.INSTANCE);
            // Some indexes build identical serializers: 9 and 10; 3, 14 and 15; 13 and 16; 1 and
            // 17.
            case 10: return new CollectionSerializer(ToolbarActionSerializer.INSTANCE);
            case 11: return new CollectionSerializer(android.support.v4.media.session.b_2.A(MenuIconSerializer.INSTANCE));
            case 12: return new CollectionSerializer(SubMenuItemSerializer.INSTANCE);
            case 13: return new CollectionSerializer(android.support.v4.media.session.b_2.A(BannerAdSerializer.INSTANCE));
            case 14: return new CollectionSerializer(android.support.v4.media.session.b_2.A(NavigationItemSerializer.INSTANCE));
            case 15: return new CollectionSerializer(android.support.v4.media.session.b_2.A(NavigationItemSerializer.INSTANCE));
            case 16: return new CollectionSerializer(android.support.v4.media.session.b_2.A(BannerAdSerializer.INSTANCE));
            case 17: return new CollectionSerializer(android.support.v4.media.session.b_2.A(ElementSerializer.INSTANCE));
            case 18: return new CollectionSerializer(android.support.v4.media.session.b_2.A(BottomBarBadgeSerializer.INSTANCE));
            case 19: return new CollectionSerializer(BottomBarIconSerializer.INSTANCE);
            case 20: return new CollectionSerializer(RichBottomBarDataSerializer.INSTANCE);
            case 21: return new CollectionSerializer(android.support.v4.media.session.b_2.A(BottomBarItemSerializer.INSTANCE));
            case 22: return new CollectionSerializer(android.support.v4.media.session.b_2.A(PaywallOptionSerializer.INSTANCE));
            case 23: return new CollectionSerializer(android.support.v4.media.session.b_2.A(ShortcutItemSerializer.INSTANCE));
            case 24: return new CollectionSerializer(PopupActionSerializer.INSTANCE);
            case 25: return new CollectionSerializer(android.support.v4.media.session.b_2.A(TabIconSerializer.INSTANCE));
            case 26: return new CollectionSerializer(android.support.v4.media.session.b_2.A(LoginScreenSerializer.INSTANCE));
            case 27: return new CollectionSerializer(android.support.v4.media.session.b_2.A(TabSerializer.INSTANCE));
            case 28: return new CollectionSerializer(TabLinkSerializer.INSTANCE);
            // This is index 29 and also every unlisted index, so a wrong index silently yields a
            // ScreenSection collection.
            default: return new CollectionSerializer(android.support.v4.media.session.b_2.A(ScreenSectionSerializer.INSTANCE));
        }
    }
}
