-- Courses of the course tab (CourseEntity). content: JSON parts, type "0" = image URL, other types = text.
CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, PRIMARY KEY(`id`));
INSERT INTO `course` (`id`, `title`, `content`) VALUES
(1, '认识吉他', '[{"type":"0","content":"android.resource://com.xcdjl.wyyytyq/mipmap/icon_mnq_jc_bg"},{"type":"1","content":"吉他由琴头、琴颈和琴身组成。琴头上的弦钮用来调整琴弦的松紧。"},{"type":"1","content":"琴颈上的金属条叫品丝，按在不同的品格上可以弹出不同的音。"},{"type":"0","content":"android.resource://com.xcdjl.wyyytyq/mipmap/icon_tyq_jc_bg_2"},{"type":"1","content":"六根琴弦从细到粗依次为一弦到六弦。"}]'),
(2, '持琴与拨弦姿势', '[{"type":"0","content":"android.resource://com.xcdjl.wyyytyq/mipmap/icon_tyq_jc_bg_1"},{"type":"1","content":"坐姿弹奏时，琴身放在右腿上，琴颈略向上倾斜。"},{"type":"1","content":"右手手腕放松，用拇指或拨片在音孔附近拨弦。"}]'),
(3, '看懂六线谱', '[{"type":"0","content":"android.resource://com.xcdjl.wyyytyq/mipmap/icon_jpq_jc_bg_1"},{"type":"1","content":"六线谱的六条横线代表吉他的六根弦，最上面一条是一弦。"},{"type":"1","content":"线上的数字表示按在第几品，0 表示空弦。"}]'),
(4, '常用和弦入门', '[{"type":"0","content":"android.resource://com.xcdjl.wyyytyq/mipmap/icon_jpq_jc_bg_2"},{"type":"1","content":"C、G、Am、F 是最常用的四个和弦，先练习它们的指法。"},{"type":"1","content":"换和弦时手指尽量同时落下，慢速练习后再逐渐加快。"}]');
