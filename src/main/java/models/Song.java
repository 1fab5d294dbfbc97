/*
 * A song record that Android can carry between components as a Parcel. writeToParcel writes the
 * ten fields in declaration order, and CREATOR rebuilds a Song through the private constructor,
 * which reads them back in that same order.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song of the catalogue. List pages carry only id, title, artist and favourite; the song
 * screen gets the full record. favourite is 1 for a favourite and -1 otherwise.
 */
public final class Song implements Parcelable {

    public int id;
    public String title;
    public String artist;
    public String album;
    public String category;
    public int position;
    public String content;
    public String videoId;
    public int favourite;
    public String chords;

    public Song() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field on only one side shifts every later value, so an int would be read where a string was
     * written.
     */
    private Song(Parcel in) {
        id = in.readInt();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        category = in.readString();
        position = in.readInt();
        content = in.readString();
        videoId = in.readString();
        favourite = in.readInt();
        chords = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(artist);
        out.writeString(album);
        out.writeString(category);
        out.writeInt(position);
        out.writeString(content);
        out.writeString(videoId);
        // favourite travels as a plain int, so the 1 or -1 survives the round trip unchanged.
        out.writeInt(favourite);
        out.writeString(chords);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The platform finds a Parcelable's factory through a public static field named CREATOR.
     * newArray lets it rebuild typed Song arrays.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
