/*
 * Shows NazRazStudijWrapper rows as a grid with the same fields as the free-layout form over this
 * wrapper, one column per field and with no layout newlines. Besides creating the wrapper,
 * setDefaultWrapper names the objects to fetch, and that list must cover every wrapper the fields
 * read from.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazRazStudijWrapper;

public class NazRazStudijListaForm extends GridForm
{

protected NazRazStudijWrapper nazRazStudij;

public NazRazStudijListaForm(FormFrame _frame)
{
        super(_frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
}

public void setDefaultWrapper()
{
        setWrapper( nazRazStudij = new NazRazStudijWrapper() );
        nazRazStudij.setDefaultOrderBy();

        // The three objects are exactly the ones the fields below read from: the row itself,
        // padezJezik.jezik for the language columns, and razStudij for the level name. Keep this
        // list in step with the fields.
        setFetchFields( new Object[] { nazRazStudij, nazRazStudij.padezJezik.jezik, nazRazStudij.razStudij } );
}

public void setDefaultFormFields()
{
	FormField sifRazStudijFF=new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 2, this);
        addFormField(sifRazStudijFF, nazRazStudij.sifRazStudij );

        FormField oznJezikFF=new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazRazStudij.oznJezik );

        FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, nazRazStudij.padezJezik.jezik.nazJezik );

        FormField jezikZastavaFF=new ImageFormField("F.jezikZastava", "Zastava", "", 16, 20, 7, 2, 16, 1, 16, 30, this );
        addFormField(jezikZastavaFF, nazRazStudij.padezJezik.jezik.zastava);

        FormField jezikRbrFF=new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazRazStudij.padezJezik.jezik.rbr );

        FormField jezikDefJezikFF=new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazRazStudij.padezJezik.jezik.defJezik );

        FormField nazRazStudijFF=new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 30, this);
        addFormField(nazRazStudijFF, nazRazStudij.razStudij.nazRazStudij );
}

}
