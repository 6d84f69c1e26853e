package isvu.db.table.basic;

/**
 * Table studMentorGlava, with the columns and keys of isvu.db.table.stud.StudMentorGlavaTable.
 */
public class StudMentorGlavaTable extends isvu.db.table.stud.StudMentorGlavaTable {
}
