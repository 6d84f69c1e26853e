/*
 * Builds a single-record free-layout form for NazRbrElUstNastWrapper rows: the teaching-structure
 * element code, its ordinal, the language code and that language's details, and the name. The
 * constructor must create the wrapper in setDefaultWrapper before setDefaultFormFields binds
 * fields to its columns, and addToForm runs after all fields exist.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazRbrElUstNastWrapper;

public class NazRbrElUstNastForm extends FreeForm
{

protected NazRbrElUstNastWrapper nazRbrElUstNast;

public NazRbrElUstNastForm(FormFrame _frame)
{
        super(_frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
}

public void setDefaultWrapper()
{
        // The wrapper is created without an expand constraint, and setDefaultOrderBy gives it its
        // own default row order.
        setWrapper( nazRbrElUstNast = new NazRbrElUstNastWrapper() );
        nazRbrElUstNast.setDefaultOrderBy();
}

public void setDefaultFormFields()
{
	FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, nazRbrElUstNast.oznElUstNast );
	simpleLayoutAddNewline();

	FormField rbrFF=new TextFormField("F.rbr", "Redni broj", "", 1, this);
        addFormField(rbrFF, nazRbrElUstNast.rbr );
	simpleLayoutAddNewline();

	FormField oznJezikFF=new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, nazRbrElUstNast.oznJezik );
	simpleLayoutAddNewline();

        FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        // The language details come through the wrapper's jezik member, not through columns of the
        // row itself.
        addFormField(jezikNazJezikFF, nazRbrElUstNast.jezik.nazJezik );
	simpleLayoutAddNewline();

        // The numeric arguments of ImageFormField are used as given. After the image the layout
        // advances with simpleLayoutAddNewline(2), not the single newline used after the text
        // fields.
        FormField jezikZastavaFF=new ImageFormField("F.jezikZastava", "Zastava", "", 5, 20, 7, 2, 5, 1, 5, 30, this );
        addFormField(jezikZastavaFF, nazRbrElUstNast.jezik.zastava);
	simpleLayoutAddNewline(2);

        FormField jezikRbrFF=new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazRbrElUstNast.jezik.rbr );
	simpleLayoutAddNewline();

        FormField jezikDefJezikFF=new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazRbrElUstNast.jezik.defJezik );
	simpleLayoutAddNewline();

	FormField nazRbrElUstNastFF=new TextFormField("F.nazRbrElUstNast", "Naziv rednog broja elementa ustroja nastave", "", 30, this);
        addFormField(nazRbrElUstNastFF, nazRbrElUstNast.nazRbrElUstNast );
	simpleLayoutAddNewline();
}

}
