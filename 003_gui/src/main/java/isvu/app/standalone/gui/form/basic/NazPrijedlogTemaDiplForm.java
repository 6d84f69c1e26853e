/*
 * Builds a single-record free-layout form for NazPrijedlogTemaDiplWrapper rows, showing the row's
 * key columns, the topic name and the attached language's details. The constructor runs
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. That order matters: every field
 * binds to a column of the wrapper held in nazPrijedlogTemaDipl, so the wrapper must exist before
 * any field is created, and addToForm runs only once all fields are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NazPrijedlogTemaDiplWrapper;

public class NazPrijedlogTemaDiplForm extends FreeForm
{

/**
 * Set once by setDefaultWrapper and read by setDefaultFormFields. The same object is passed to
 * setWrapper, so the form and its fields work on one shared wrapper.
 */
protected NazPrijedlogTemaDiplWrapper nazPrijedlogTemaDipl;

public NazPrijedlogTemaDiplForm(FormFrame _frame)
{
        super(_frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
}

public void setDefaultWrapper()
{
	// inicijalizacija wrappera polja
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// The '|'-separated paths tell the expand constraint which related rows to attach. The /jezik
	// path is the one behind the jezik.nazJezik, zastava, rbr and defJezik fields bound below.
	rwec.setAttachPattern("/nazPrijedlogTemaDipl/prijedlogTemaDipl|/nazPrijedlogTemaDipl/jezik");

	setWrapper( nazPrijedlogTemaDipl = new NazPrijedlogTemaDiplWrapper(rwec) );
	nazPrijedlogTemaDipl.setDefaultOrderBy();
}

public void setDefaultFormFields()
{
	FormField sifVUFF=new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
	addFormField(sifVUFF, nazPrijedlogTemaDipl.sifVU );
	simpleLayoutAddNewline();

	// No newline follows the person field, so it and the academic year field share one layout row.
	// Every other field here ends with simpleLayoutAddNewline and so gets a row of its own.
	FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        addFormField(oznOsobaFF, nazPrijedlogTemaDipl.oznOsoba );

	FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, nazPrijedlogTemaDipl.akGodina );
	simpleLayoutAddNewline();

        FormField rbrTemaFF=new TextFormField("F.rbrTema", "Redni broj teme", "", 2, this);
        addFormField(rbrTemaFF, nazPrijedlogTemaDipl.rbrTema );
	simpleLayoutAddNewline();

        FormField oznJezikFF=new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazPrijedlogTemaDipl.oznJezik );
	simpleLayoutAddNewline();

        FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, nazPrijedlogTemaDipl.jezik.nazJezik );
	simpleLayoutAddNewline();

        FormField jezikZastavaFF=new ImageFormField("F.jezikZastava", "Zastava", "", 10, 20, 7, 2, 10, 1, 10, 30, this );
        addFormField(jezikZastavaFF, nazPrijedlogTemaDipl.jezik.zastava);
	simpleLayoutAddNewline(2);

        FormField jezikRbrFF=new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazPrijedlogTemaDipl.jezik.rbr );
	simpleLayoutAddNewline();

        FormField jezikDefJezikFF=new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazPrijedlogTemaDipl.jezik.defJezik );
	simpleLayoutAddNewline();

        FormField nazPredFF=new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, nazPrijedlogTemaDipl.nazTema );
	simpleLayoutAddNewline();
}

}
