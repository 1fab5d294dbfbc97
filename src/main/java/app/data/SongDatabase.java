/*
 * Opens the catalogue database at version 1 and builds it on first open by running each statement
 * of schema.sql and inserting every entry of songs.json. Single songs are read, added or flagged
 * directly. The list and search queries both go through page, which adds the favourites filter,
 * the keyset condition that after builds for rows past the last song shown, and a row limit. The
 * same order array drives both the ORDER BY and the keyset condition, so the two always match.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Song;
import utils.AppUtils;

/**
 * The song catalogue: table song, created from assets/schema.sql and filled from
 * assets/songs.json (the songs the app ships). List queries return pages of at most 101 songs
 * after a given song (null = from the start), the 101st only telling the caller that more exist;
 * in favourites mode they list favourite = 1 only.
 */
public class SongDatabase extends SQLiteOpenHelper {

    /** List orders, as returned by utils.AppUtils.getSongFilter. */
    public static final String BY_TITLE = "title";
    public static final String BY_ARTIST = "artist";
    public static final String BY_LATEST = "latest";

    private final Context context;
    private final boolean favouritesOnly;

    public SongDatabase(Context context, boolean favouritesOnly) {
        super(context, "lyrics_chords.db", null, 1);
        this.context = context;
        this.favouritesOnly = favouritesOnly;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Statements are cut at each semicolon, and blank pieces, such as the one after the
            // final semicolon, are skipped, because execSQL runs one statement per call.
            for (String statement : readAsset("schema.sql").split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            JSONArray songs = new JSONArray(readAsset("songs.json"));
            for (int i = 0; i < songs.length(); i++) {
                JSONObject json = songs.getJSONObject(i);
                Song song = new Song();
                song.id = json.getInt("id");
                song.title = json.getString("title");
                song.artist = json.getString("singer");
                song.album = json.getString("album");
                song.category = json.getString("category");
                // Shipped songs get position -1; favourite is left at 0, so insert stores -1 and
                // the favourites filter leaves them out.
                song.position = -1;
                song.content = json.getString("content");
                song.videoId = json.getString("video_id");
                insert(db, song);
            }
        } catch (IOException | JSONException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so an asset or parsing failure
            // here leaves it uncommitted and the open fails.
            throw new IllegalStateException("Cannot create the song catalogue", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readAsset(String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return AppUtils.readText(in);
        }
    }

    /** The full record, favourite or not; null if there is no such song. */
    public Song getSong(int id) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id, title, artist, favourite, album, category, position, content, video_id, chords FROM song WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // read fills columns 0 to 3, so the SELECT must keep id, title, artist and favourite
            // first, with the remaining columns in the index order used below.
            Song song = read(c);
            song.album = c.getString(4);
            song.category = c.getString(5);
            song.position = c.getInt(6);
            song.content = c.getString(7);
            song.videoId = c.getString(8);
            song.chords = c.getString(9);
            return song;
        }
    }

    public void setFavourite(long id, int flag) {
        ContentValues values = new ContentValues();
        values.put("favourite", flag);
        getWritableDatabase().update("song", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Adds the song, replacing one with the same id; favourite defaults to -1, chords to "". */
    public void insertSong(Song song) {
        insert(getWritableDatabase(), song);
    }

    private static void insert(SQLiteDatabase db, Song song) {
        ContentValues values = new ContentValues();
        values.put("id", song.id);
        values.put("title", song.title);
        values.put("artist", song.artist);
        values.put("album", song.album);
        values.put("category", song.category);
        values.put("position", song.position);
        values.put("content", song.content);
        values.put("video_id", song.videoId);
        // Zero is mapped to -1, so a Song built without a favourite value is stored as not
        // favourite; 1 and any other value are stored as given.
        values.put("favourite", song.favourite == 0 ? -1 : song.favourite);
        values.put("chords", song.chords == null ? "" : song.chords);
        db.insertWithOnConflict("song", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** All songs in the order filter names (title when unknown). */
    public ArrayList<Song> listSongs(String filter, Song after) {
        // Every title and artist order ends in id, which is unique, so the sort is total and the
        // keyset condition neither repeats nor skips songs that share a title or artist.
        String[] order;
        if (BY_ARTIST.equals(filter)) {
            order = new String[]{"artist", "title", "id"};
        } else if (BY_LATEST.equals(filter)) {
            order = new String[]{"id DESC"};
        } else {
            order = new String[]{"title", "id"};
        }
        // The where text "1" is always true, so only the favourites and keyset conditions filter
        // the rows.
        return page("1", new ArrayList<>(), order, after);
    }

    /** Songs whose title or artist contains text (all songs for ""), by title. */
    public ArrayList<Song> findSongs(String text, Song after) {
        ArrayList<String> args = new ArrayList<>();
        args.add("%" + text + "%");
        args.add("%" + text + "%");
        // Both placeholders get the same pattern; for text "ab" it is %ab%. Percent and underscore
        // characters in text act as LIKE wildcards.
        return page("(title LIKE ? OR artist LIKE ?)", args, new String[]{"title", "id"}, after);
    }

    private ArrayList<Song> page(String where, ArrayList<String> args, String[] order, Song after) {
        StringBuilder sql = new StringBuilder("SELECT id, title, artist, favourite FROM song WHERE ").append(where);
        if (favouritesOnly) {
            sql.append(" AND favourite = 1");
        }
        // after appends its values to args behind those for where, which matches the order of the
        // ? placeholders in the SQL text.
        if (after != null) {
            sql.append(" AND ").append(after(order, 0, after, args));
        }
        sql.append(" ORDER BY ").append(String.join(", ", order)).append(" LIMIT 101");
        ArrayList<Song> songs = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql.toString(), args.toArray(new String[0]))) {
            while (c.moveToNext()) {
                songs.add(read(c));
            }
        }
        return songs;
    }

    /** Keyset condition: rows that sort after the given song in the given order. */
    private static String after(String[] order, int i, Song song, ArrayList<String> args) {
        // For order {"title", "id"} and a song titled Love with id 7, this returns (title > ? OR
        // (title = ? AND id > ?)) with args Love, Love, 7; for {"id DESC"} it returns id < ? with
        // the song's id.
        String column = order[i].split(" ")[0];
        String compare = order[i].endsWith(" DESC") ? " < ?" : " > ?";
        // Any column other than id and title takes the artist, the only other column the orders
        // use.
        String value = column.equals("id") ? String.valueOf(song.id) : column.equals("title") ? song.title : song.artist;
        args.add(value);
        if (i == order.length - 1) {
            return column + compare;
        }
        // The value is added a second time for the equality test, which comes after the comparison
        // in the text.
        args.add(value);
        return "(" + column + compare + " OR (" + column + " = ? AND " + after(order, i + 1, song, args) + "))";
    }

    private static Song read(Cursor c) {
        Song song = new Song();
        song.id = c.getInt(0);
        song.title = c.getString(1);
        song.artist = c.getString(2);
        song.favourite = c.getInt(3);
        return song;
    }
}
