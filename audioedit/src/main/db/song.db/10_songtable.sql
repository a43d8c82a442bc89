CREATE TABLE songtable (id INTEGER NOT NULL PRIMARY KEY, kind TEXT, title TEXT);
INSERT INTO songtable (id, kind, title) VALUES
    (1, '儿歌', '小星星'),
    (2, '儿歌', '两只老虎'),
    (3, '民歌', '茉莉花');
