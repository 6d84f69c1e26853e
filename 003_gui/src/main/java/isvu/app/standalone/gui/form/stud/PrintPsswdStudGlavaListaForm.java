/*
 * Lists students in a grid with JMBAG, OIB, first name and surname, using the same header wrapper
 * class as the single-record form. The detach pattern keeps eight related paths out of the wrapper
 * tree, and only the root wrapper is fetched. Rows are sorted by surname, first name and JMBG.
 * Locking first copies the JMBAG into a separate student row.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PrintPsswdStudGlavaWrapper;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.SQLException;

public class PrintPsswdStudGlavaListaForm extends GridForm {
	

	protected PrintPsswdStudGlavaWrapper printPsswdStudGlava;

	public PrintPsswdStudGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec;

		rwec = new RowWrapperExpandConstraint();
		// This is a '|'-separated list of paths under /printPsswdStudGlava that are detached from
		// the tree, such as the organisational unit, municipality and school.
		rwec.setDetachPattern("/printPsswdStudGlava/orgJed|"+ "/printPsswdStudGlava/opcina|" +
				"/printPsswdStudGlava/mjesto|" +
				"/printPsswdStudGlava/narod|" +
				"/printPsswdStudGlava/skola|" +
				"/printPsswdStudGlava/struka|" +
				"/printPsswdStudGlava/progIzobrazbe|" +
				"/printPsswdStudGlava/nivoPravaVlasnikP");

		

    	printPsswdStudGlava = new PrintPsswdStudGlavaWrapper(rwec) {                      
        // Each wrapper instance gets its own student row, which only the lock override uses, to
        // receive the JMBAG.
        RowWrapper stud = new StudWrapper();

        // Copies the current JMBAG into the student row before locking
        public boolean lock() throws SQLException {
            stud.getWrapperField("JMBAG").
                setValue(JMBAG.getFormatted());
            return super.lock();
        }
    	};
    
        setWrapper(printPsswdStudGlava);

        printPsswdStudGlava.setOrderBy(new WrapperField[]{printPsswdStudGlava.prezStud, 
        		printPsswdStudGlava.imeStud, printPsswdStudGlava.JMBG});
        // Only the root wrapper is fetched, which matches the four columns bound below, since all
        // of them read from it.
        setFetchFields(new Object[]{ printPsswdStudGlava });        
        System.out.println("Lista:\n" + printPsswdStudGlava.getWrapperTree());
	}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, printPsswdStudGlava.JMBAG);

		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, printPsswdStudGlava.OIB);

		FormField imeStudFF = 
			new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, printPsswdStudGlava.imeStud);

		FormField prezStudFF = 
			new TextFormField("F.prezStud", "Prezime", "", 20, this);
		addFormField(prezStudFF, printPsswdStudGlava.prezStud);
	}

}
