/*
 * Holds a single process-wide AppDatabase that getInstance builds lazily from the application
 * context; callers reach the wallpaper data through the abstract getPhotoDao.
 */
package com.evdarix.auto.wallpaper.changer.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.gallery.dao.WallpaperDao;

public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "Wallpaper APP1";

    /**
     * Null until the first getInstance call; afterwards every call returns this object.
     */
    public static AppDatabase instance;
    public static final Object lock= new Object();

    public abstract WallpaperDao getPhotoDao();

    public static AppDatabase getInstance(Context context){

        // The null check runs outside the lock, and creation happens inside the lock on the shared
        // lock object.
        if(instance == null){
            synchronized (lock){
                android.util.Log.d("AppDatabase","Creating  new Database instense");

                // Uses the application context, so the database does not keep the caller's
                // activity alive.
                Context applicationContext = context.getApplicationContext();

                if (DATABASE_NAME.trim().length() == 0) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database, use Room"
                            + ".inMemoryDatabaseBuilder");
                } else {
                    RoomDatabase.a_2<AppDatabase>
                            builder = new RoomDatabase.a_2<AppDatabase>(applicationContext, AppDatabase.class, DATABASE_NAME);

                    builder.k = false;
                    builder.l = true;

                    instance = builder.a();
                }
            }
        }
        android.util.Log.d("AppDatabase","Getting Database Instense");
        return instance;
    }


}
