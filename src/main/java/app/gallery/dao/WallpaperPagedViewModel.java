/*
 * Builds one paged wallpaper list per model, choosing the DAO query by listType. Every branch uses
 * the same paging config and executors and differs only in which DataSource.Factory it passes. The
 * constructor calls getLiveData once, and getPagedList hands that same stream to observers.
 */
package app.gallery.dao;

import androidx.lifecycle.LiveData;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import app.wallpaper.model.Wallpaper;

public class WallpaperPagedViewModel extends ViewModel {
    public final LiveData<PagedList<Wallpaper>> pagedList;

    /**
     * The liked flag is used only when listType is 5, and albumId only in the final branch.
     */
    public WallpaperPagedViewModel(AppDatabase database, int listType, long albumId, boolean liked) {


        // Starts as null and is set by exactly one branch of the if/else chain below, so it is
        // never null when getLiveData is called.
        ComputableLiveData albumsPagedListBuilder= null;

        // Paging config: page size 10, prefetch distance 10, placeholders on, initial load 30
        if(listType==1)
            albumsPagedListBuilder =

                    new LivePagedListBuilder(ArchTaskExecutor.getIOThreadExecutor(), null, ((GalleryDao)database.getPhotoDao())
                            .getPagedGroupsByKind(1),
                            new PagedList.Config(10, 10, true, 30, null),
                            ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());
        else
        if (listType==2)
            albumsPagedListBuilder =

                    new LivePagedListBuilder(ArchTaskExecutor.getIOThreadExecutor(), null, ((GalleryDao)database.getPhotoDao())
                            .getPagedLikedGroups(true),
                            new PagedList.Config(10, 10, true, 30, null),
                            ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());
        else
        if (listType==4)
            albumsPagedListBuilder =

                    new LivePagedListBuilder(ArchTaskExecutor.getIOThreadExecutor(), null, ((GalleryDao)database.getPhotoDao())
                            .getPagedGroupsByWallpaperType(4),
                            new PagedList.Config(10, 10, true, 30, null),
                            ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());

        else
        if (listType==5)
            albumsPagedListBuilder =

                    new LivePagedListBuilder(ArchTaskExecutor.getIOThreadExecutor(), null, ((GalleryDao)database.getPhotoDao())
                            .getPagedGroupsByChanger(liked),
                            new PagedList.Config(10, 10, true, 30, null),
                            ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());

        else

        albumsPagedListBuilder =

                new LivePagedListBuilder(ArchTaskExecutor.getIOThreadExecutor(), null, ((GalleryDao)database.getPhotoDao())
                        .getPagedGroupsByAlbumId(albumId),
                        new PagedList.Config(10, 10, true, 30, null),
                        ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());




        pagedList = albumsPagedListBuilder.getLiveData();


    }

    public LiveData<PagedList<Wallpaper>> getPagedList() {
        return pagedList;
    }

}
