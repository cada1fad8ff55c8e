/*
 * Converts a personalization MediaItem into a home Medium. It copies sequence, extension, media
 * type and ribbon text, and builds a CtaAction from the item's id, type and category id.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.personalization.MediaItem;

import java.util.function.Function;

public final class MediaItemMapper implements Function {
    public final HomeWidgetsManager converter;

    public MediaItemMapper(HomeWidgetsManager homeWidgetConverter) {
        this.converter = homeWidgetConverter;
    }

    @Override
    public final Object apply(Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        // Acts only as a null check on converter; no converter method is called.
        this.converter.getClass();
        Medium medium = new Medium();
        medium.setSequence(mediaItem.getSequence());
        medium.setExtension(mediaItem.get_extension());
        medium.setAddMediaUrl(mediaItem.getAddMediaUrl());
        medium.setMediaUrl(mediaItem.getAddMediaUrl());
        medium.setMediaType(mediaItem.getMediaType());
        medium.setRibbonText(mediaItem.getRibbonText());
        // The first, fourth and fifth CtaAction arguments are empty strings.
        medium.setAction(new CtaAction("", mediaItem.getId(), mediaItem.getType(), "", "", mediaItem.getCategory_id()));
        return medium;
    }
}
