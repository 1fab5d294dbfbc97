CREATE TABLE song (
    id INTEGER PRIMARY KEY,
    title TEXT NOT NULL COLLATE NOCASE,
    artist TEXT NOT NULL COLLATE NOCASE,
    album TEXT,
    category TEXT,
    position INTEGER NOT NULL DEFAULT -1,
    content TEXT NOT NULL,
    video_id TEXT,
    favourite INTEGER NOT NULL DEFAULT -1,
    chords TEXT NOT NULL DEFAULT ''
);
