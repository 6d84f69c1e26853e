/*
 * Builds a single-record free-layout form over NazRazStudijWrapper that shows a study level's
 * code, the language code, that language's details and the level name. Language columns are
 * reached through padezJezik.jezik and the level name through razStudij, so these related wrappers
 * supply values shown beside the row's own columns. The constructor must create the wrapper before
 * setDefaultFormFields binds fields to its columns, and addToForm runs once all fields exist.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazRazStudijWrapper;

public class NazRazStudijForm extends FreeForm
{

protected NazRazStudijWrapper nazRazStudij;

public NazRazStudijForm(FormFrame _frame)
{
        super(_frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
}

public void setDefaultWrapper()
{
        // The wrapper is built without an expand constraint, unlike the forms that pass a
        // RowWrapperExpandConstraint. It is stored in the field and handed to setWrapper in one
        // step.
        setWrapper( nazRazStudij = new NazRazStudijWrapper() );
        nazRazStudij.setDefaultOrderBy();
}

public void setDefaultFormFields()
{
	FormField sifRazStudijFF=new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 2, this);
        addFormField(sifRazStudijFF, nazRazStudij.sifRazStudij );
	simpleLayoutAddNewline();

        FormField oznJezikFF=new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazRazStudij.oznJezik );
	simpleLayoutAddNewline();

        FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, nazRazStudij.padezJezik.jezik.nazJezik );
	simpleLayoutAddNewline();

        FormField jezikZastavaFF=new ImageFormField("F.jezikZastava", "Zastava", "", 16, 20, 7, 2, 16, 1, 16, 30, this );
        addFormField(jezikZastavaFF, nazRazStudij.padezJezik.jezik.zastava);
	simpleLayoutAddNewline(2);

        FormField jezikRbrFF=new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazRazStudij.padezJezik.jezik.rbr );
	simpleLayoutAddNewline();

        FormField jezikDefJezikFF=new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazRazStudij.padezJezik.jezik.defJezik );
	simpleLayoutAddNewline();

        FormField nazRazStudijFF=new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 30, this);
        addFormField(nazRazStudijFF, nazRazStudij.razStudij.nazRazStudij );
	simpleLayoutAddNewline();
}

}
