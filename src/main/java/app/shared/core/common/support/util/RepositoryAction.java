package app.shared.core.common.support.util;

import com.google.android.libraries.places.api.model.Place;

import io.reactivex.functions.Action;

/** A repository write run as an Rx action: kind 1 keeps a searched place among the recent addresses. */
public final class RepositoryAction implements Action {
    private final LocationRepository repository;
    private final Place place;
    private final int kind;

    public RepositoryAction(LocationRepository repository, Place place, int kind) {
        this.repository = repository;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) repository.saveRecentAddress(place);
    }
}
