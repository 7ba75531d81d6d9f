/*
 * Concrete AppDatabase. It supplies SQL that creates the Album, Photo and Group tables plus
 * room_master_table, a check that compares the expected columns of each table with those read from
 * disk, an InvalidationTracker over the same three tables, and a lazily created GalleryDao. The
 * method a wraps these steps in one callback object and builds its result from the context and
 * name held in the config.
 */
package com.evdarix.auto.wallpaper.changer.room;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import b.v.j;

import app.gallery.dao.GalleryDao;
import app.gallery.dao.WallpaperDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets getPhotoDao read the field without locking and still see a fully assigned
   * reference.
   */
  public volatile WallpaperDao photoDao;

  @Override
  public b.x.a.c_2 a(b.v.a_2 config) {
    final j _openCallback = new j(config, new j.a_2(6) {
      @Override
      public void a(b.x.a.b_2 _db) {
        final b.x.a.g.a_2 _frameworkDb = (b.x.a.g.a_2) _db;
        // IF NOT EXISTS leaves existing tables and their data untouched when this runs against a
        // database that already has them.
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Album` (`id` INTEGER NOT NULL, `primeryId` INTEGER NOT NULL, `secretKey` TEXT, `title` TEXT, `date` INTEGER NOT NULL, `viwsCount` INTEGER NOT NULL, `totalPhotos` INTEGER NOT NULL, `photoUri` TEXT, `photoHeight` INTEGER NOT NULL, `photoWidth` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER NOT NULL, `photoUri` TEXT, `photoHeight` INTEGER NOT NULL, `photoWidth` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Group is written in backticks because GROUP is an SQL keyword; every query on this table
        // needs the same quoting.
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` INTEGER NOT NULL, `secretKey` TEXT, `title` TEXT, `date` INTEGER NOT NULL, `ownerName` TEXT, `photoUri` TEXT, `photoHeight` INTEGER NOT NULL, `photoWidth` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `wallpaperType` INTEGER NOT NULL, `changer` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on id keeps a single row when this runs again; the stored string
        // is the same as the first string passed after the callback below.
        _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef4dbf7d540b31f0cf0841e596644828')");
      }

      @Override
      public void b(b.x.a.b_2 _db) {
        final b.x.a.g.a_2 _frameworkDb = (b.x.a.g.a_2) _db;
        // IF EXISTS stops the drop from failing when a table was never created.
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Album`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Photo`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Group`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b();
          }
        }
      }

      @Override
      public void c(b.x.a.b_2 _db) {
      }

      @Override
      public void d(b.x.a.b_2 _db) {
        // All trigger names are read first, and the cursor is closed in finally even if reading
        // throws, so the DROP statements run only after the cursor is closed.
        final List<String> _triggers = new ArrayList<String>();
        final b.x.a.g.a_2 _frameworkDb = (b.x.a.g.a_2) _db;
        final Cursor _cursor = _frameworkDb.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        // Drop leftover FTS content sync triggers
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public j.b_2 e(b.x.a.b_2 _db) {
        final HashMap<String, b.v.s.c_2.a_2> _columnsAlbum = new HashMap<String, b.v.s.c_2.a_2>(10);
        // In each column entry the third argument is true exactly for the columns declared NOT
        // NULL in the create SQL, and the fourth is 1 only for id, the PRIMARY KEY column.
        _columnsAlbum.put("id", new b.v.s.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlbum.put("primeryId", new b.v.s.c_2.a_2("primeryId", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("secretKey", new b.v.s.c_2.a_2("secretKey", "TEXT", false, 0, null, 1));
        _columnsAlbum.put("title", new b.v.s.c_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAlbum.put("date", new b.v.s.c_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("viwsCount", new b.v.s.c_2.a_2("viwsCount", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("totalPhotos", new b.v.s.c_2.a_2("totalPhotos", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("photoUri", new b.v.s.c_2.a_2("photoUri", "TEXT", false, 0, null, 1));
        _columnsAlbum.put("photoHeight", new b.v.s.c_2.a_2("photoHeight", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("photoWidth", new b.v.s.c_2.a_2("photoWidth", "INTEGER", true, 0, null, 1));
        // The empty foreign-key and index sets match create statements that declare neither;
        // adding either to the SQL requires adding it here too.
        final HashSet<b.v.s.c_2.b_2> _foreignKeysAlbum = new HashSet<b.v.s.c_2.b_2>(0);
        final HashSet<b.v.s.c_2.d_2> _indicesAlbum = new HashSet<b.v.s.c_2.d_2>(0);
        final b.v.s.c_2 _infoAlbum = new b.v.s.c_2("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final b.v.s.c_2 _existingAlbum = b.v.s.c_2.a(_db, "Album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new j.b_2(false, "Album(com.evdarix.auto.wallpaper.changer.model.Album).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        final HashMap<String, b.v.s.c_2.a_2> _columnsPhoto = new HashMap<String, b.v.s.c_2.a_2>(4);
        _columnsPhoto.put("id", new b.v.s.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("photoUri", new b.v.s.c_2.a_2("photoUri", "TEXT", false, 0, null, 1));
        _columnsPhoto.put("photoHeight", new b.v.s.c_2.a_2("photoHeight", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("photoWidth", new b.v.s.c_2.a_2("photoWidth", "INTEGER", true, 0, null, 1));
        final HashSet<b.v.s.c_2.b_2> _foreignKeysPhoto = new HashSet<b.v.s.c_2.b_2>(0);
        final HashSet<b.v.s.c_2.d_2> _indicesPhoto = new HashSet<b.v.s.c_2.d_2>(0);
        final b.v.s.c_2 _infoPhoto = new b.v.s.c_2("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final b.v.s.c_2 _existingPhoto = b.v.s.c_2.a(_db, "Photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new j.b_2(false, "Photo(com.evdarix.auto.wallpaper.changer.model.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        final HashMap<String, b.v.s.c_2.a_2> _columnsGroup = new HashMap<String, b.v.s.c_2.a_2>(13);
        _columnsGroup.put("id", new b.v.s.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGroup.put("secretKey", new b.v.s.c_2.a_2("secretKey", "TEXT", false, 0, null, 1));
        _columnsGroup.put("title", new b.v.s.c_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsGroup.put("date", new b.v.s.c_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("ownerName", new b.v.s.c_2.a_2("ownerName", "TEXT", false, 0, null, 1));
        _columnsGroup.put("photoUri", new b.v.s.c_2.a_2("photoUri", "TEXT", false, 0, null, 1));
        _columnsGroup.put("photoHeight", new b.v.s.c_2.a_2("photoHeight", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("photoWidth", new b.v.s.c_2.a_2("photoWidth", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("liked", new b.v.s.c_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("albumId", new b.v.s.c_2.a_2("albumId", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("wallpaperType", new b.v.s.c_2.a_2("wallpaperType", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("changer", new b.v.s.c_2.a_2("changer", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("viewType", new b.v.s.c_2.a_2("viewType", "INTEGER", true, 0, null, 1));
        final HashSet<b.v.s.c_2.b_2> _foreignKeysGroup = new HashSet<b.v.s.c_2.b_2>(0);
        final HashSet<b.v.s.c_2.d_2> _indicesGroup = new HashSet<b.v.s.c_2.d_2>(0);
        final b.v.s.c_2 _infoGroup = new b.v.s.c_2("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final b.v.s.c_2 _existingGroup = b.v.s.c_2.a(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new j.b_2(false, "Group(com.evdarix.auto.wallpaper.changer.model.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // Reached only when all three tables match their expected descriptions.
        return new j.b_2(true, null);
      }
    }, "ef4dbf7d540b31f0cf0841e596644828", "a8f27061f144bddb5961d4b5783fd03c");
    final Context _context = config.b;
    final String _name = config.c;
    // Checked after the callback is built but before any helper is created, so a config without a
    // context fails here.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.x.a.c_2.b_2 _sqliteConfig = new b.x.a.c_2.b_2(_context, _name, _openCallback);
    final b.x.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Album","Photo","Group");
  }

  @Override
  public WallpaperDao getPhotoDao() {
    if (photoDao != null) {
      return photoDao;
    } else {
      synchronized(this) {
        if(photoDao == null) {
          photoDao = new GalleryDao(this);
        }
        return photoDao;
      }
    }
  }
}
