-- Chord sheets of the guitar emulator (MusicChordEntity). MainActivity seeds the five songs at start.
CREATE TABLE IF NOT EXISTS `music_chord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `chords` TEXT, `editable` INTEGER NOT NULL);
