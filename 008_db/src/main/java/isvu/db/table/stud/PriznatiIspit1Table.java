/*
 * Reuses the whole naknEvid1 column layout, keys included, and only renames the table to
 * priznatiIspit1.
 */
package isvu.db.table.stud;

/**
 * Table priznatiIspit1: the exams of naknEvid1, whose kind of exam period picks the recognised ones
 * (oznVrstaRok 'P'), with the date and remark of the recognition.
 */
public class PriznatiIspit1Table extends NaknEvid1Table {

    public PriznatiIspit1Table() {
        setName("priznatiIspit1");
    }
}
