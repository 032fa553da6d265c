/*
 * Holds Songs, a record of one device song whose values are fixed when it is built, plus one flag
 * that can change, playing.
 */
package com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN;

/**
 * The device-music models.
 */
public class Narayani_Modal_NN {
    /** One song on the device, as MediaStore lists it; playing marks the row whose preview plays. */
    public static class Songs {
        /**
         * All text values are kept as given, with no parsing or checks.
         */
        private final String title, data, name, duration, albumid, year, artist;
        private final long size;
        /**
         * The only field that can change; setPlaying doesn't clear the flag on other songs, so
         * keeping only one song marked as playing is left to the caller.
         */
        private boolean playing;

        public Songs(String title, String data, String name, String duration, String albumid, String year, String artist, long size) {
            this.title = title;
            this.data = data;
            this.name = name;
            this.duration = duration;
            this.albumid = albumid;
            this.year = year;
            this.artist = artist;
            this.size = size;
        }

        public String getTitle() {
            return title;
        }

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getDuration() {
            return duration;
        }

        public String getAlbumid() {
            return albumid;
        }

        public String getArtist() {
            return artist;
        }

        public long getSize() {
            return size;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
