/*
 * Holds the layout resource and view ids that the native ad adapter uses to inflate and fill an ad
 * view, and is built through its Builder. Ids left unset stay 0. Only layoutId is checked, so
 * build throws unless a nonzero layout was given, while the other ids are passed on as they are.
 */
package chest.fitness.master.workout.ads;

public final class NativeAdConfig {
    public int layoutId;
    public int titleId;
    public int coverId;
    /**
     * Filled from the builder's contentId.
     */
    public int bodyId;
    private int secondaryId;
    public int actionId;
    private int tertiaryId;
    private int quaternaryId;
    public int coverImageId;
    public int iconId;

    private NativeAdConfig(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        coverId = builder.coverId;
        bodyId = builder.contentId;
        secondaryId = builder.secondaryId;
        actionId = builder.actionId;
        tertiaryId = builder.tertiaryId;
        quaternaryId = builder.quaternaryId;
        coverImageId = builder.coverImageId;
        iconId = builder.iconId;
    }

    /**
     * Each setter stores one id and returns the same builder, so calls chain. build copies the
     * values, so later setter calls do not change a config that is already built.
     */
    public static final class Builder {
        int layoutId;
        int titleId;
        int coverId;
        int contentId;
        int secondaryId;
        int actionId;
        int tertiaryId;
        int quaternaryId;
        int coverImageId;
        int iconId;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setCoverId(int coverId) {
            this.coverId = coverId;
            return this;
        }

        public Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setActionId(int actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder setCoverImageId(int coverImageId) {
            this.coverImageId = coverImageId;
            return this;
        }

        public Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public NativeAdConfig build() {
            // 0 is the unset default for an int field, so build fails when setLayoutId was never
            // called or was given 0.
            if (layoutId == 0) throw new RuntimeException("layoutId must be not null");
            return new NativeAdConfig(this);
        }
    }
}
