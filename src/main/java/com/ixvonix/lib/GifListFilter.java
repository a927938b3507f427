/*
 * Function invoked with a list of badges: it replaces the fragment's badge quests with that list
 * and, when a GIF repository exists, filters the repository's GIF list against the badges and
 * publishes the result.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GifListFilter extends ComposeLambdaBase implements Function1 {
    public final LibraryFragment fragment;

    public GifListFilter(LibraryFragment libraryFragment) {
        super(1);
        this.fragment = libraryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        this.fragment.getBadgeQuests().clear();
        this.fragment.getBadgeQuests().addAll(list);
        // Without a repository only the badge quests are updated.
        GifListRepository repository = AppRepositories.gifRepository;
        if (repository != null) {
            KotlinChecks.checkExpressionNotNull(list, "list");
            GifInfoList gifInfoList = repository.gifInfoList;
            List<GifInfo> gifList = gifInfoList.getGifList();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : gifList) {
                // GIFs of any type other than 17 are kept unconditionally.
                if (((GifInfo) obj2).getGifType() != 17) {
                    arrayList.add(obj2);
                } else {
                    // gif type 17 is kept only when a badge with its reference key is present
                    Object match;
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        if (KotlinChecks.areEqual(((BadgeInfo) next).referenceKey, ((GifInfo) obj2).getReferenceKey())) {
                            match = next;
                            break;
                        }
                    }
                    // For example, with GIFs of type 3, type 17 with key A and type 17 with key B,
                    // and badges holding only key A, the first two remain.
                    if ((match != null ? 1 : 0) != 0) {
                        arrayList.add(obj2);
                    }
                }
            }
            // The filtered list replaces the stored one, and observers of gifListData then receive
            // it wrapped as a success result.
            gifInfoList.setGifList(arrayList);
            repository.gifListData.setValue(PagedResult.success(repository.gifInfoList));
        }
        return Unit.INSTANCE;
    }
}
