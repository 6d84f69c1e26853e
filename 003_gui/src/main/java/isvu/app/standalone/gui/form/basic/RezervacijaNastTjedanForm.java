/*
 * Builds a free-layout single-record form for rows of RezervacijaNastTjedanWrapper. Its labels
 * describe a week number and a day within the week attached to a reservation-to-teaching link. The
 * constructor assigns the wrapper, then adds fields that dereference it, then calls addToForm, so
 * the order of these calls must be kept. Only sifRezervacija, rbrTjedan and rbrDan are the row's
 * own columns; everything between them is read through the nested rezervacijaNast wrapper. As in
 * RezervacijaNastForm, no fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaNastTjedanWrapper;

public class RezervacijaNastTjedanForm extends FreeForm
{
    /**
     * Null until setDefaultWrapper assigns it; setDefaultFormFields reads its members and nested
     * wrapper.
     */
    protected RezervacijaNastTjedanWrapper rezervacijaNastTjedan;

    public RezervacijaNastTjedanForm(FormFrame parentFrame)
    {
        super(parentFrame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        setWrapper( rezervacijaNastTjedan = new RezervacijaNastTjedanWrapper() );
        rezervacijaNastTjedan.setDefaultOrderBy();
    }

    public void setDefaultFormFields()
    {
		// Every field in this form is followed by simpleLayoutAddNewline, matching
		// RezervacijaNastForm.
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField( sifRezervacijaFF, rezervacijaNastTjedan.sifRezervacija  );
        simpleLayoutAddNewline();

		// Through the group field, each key is "F.rezervacijaNast" plus the column name, and each
		// field binds the linked rezervacijaNast row rather than this row.
		FormField rezervacijaNastSifVUFF = new TextFormField("F.rezervacijaNastSifVU", "Visoko učilište", "", 4, this);
		addFormField( rezervacijaNastSifVUFF, rezervacijaNastTjedan.rezervacijaNast.sifVU  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastSifPredFF = new TextFormField("F.rezervacijaNastSifPred", "Predmet", "", 4, this);
		addFormField( rezervacijaNastSifPredFF, rezervacijaNastTjedan.rezervacijaNast.sifPred  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastRbrIzvedbaFF = new TextFormField("F.rezervacijaNastRbrIzvedba", "Izvedba", "", 2, this);
		addFormField( rezervacijaNastRbrIzvedbaFF, rezervacijaNastTjedan.rezervacijaNast.rbrIzvedba  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastRbrKompIzvPredFF = new TextFormField("F.rezervacijaNastRbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField( rezervacijaNastRbrKompIzvPredFF, rezervacijaNastTjedan.rezervacijaNast.rbrKompIzvPred  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastAkGodinaFF = new TextFormField("F.rezervacijaNastAkGodina", "Akademska godina", "", 4, this);
		addFormField( rezervacijaNastAkGodinaFF, rezervacijaNastTjedan.rezervacijaNast.akGodina  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastRbrElUstNastFF = new TextFormField("F.rezervacijaNastRbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
		addFormField( rezervacijaNastRbrElUstNastFF, rezervacijaNastTjedan.rezervacijaNast.rbrElUstNast  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastOznVrNastFF = new TextFormField("F.rezervacijaNastOznVrNast", "Vrsta nastave", "", 4, this);
		addFormField( rezervacijaNastOznVrNastFF, rezervacijaNastTjedan.rezervacijaNast.oznVrNast  );
        simpleLayoutAddNewline();

		FormField rezervacijaNastOznGrupaFF = new TextFormField("F.rezervacijaNastOznGrupa", "Grupa", "", 10, this);
		addFormField( rezervacijaNastOznGrupaFF, rezervacijaNastTjedan.rezervacijaNast.oznGrupa  );
        simpleLayoutAddNewline();

		// The last two fields, labelled as the week number and the day in the week, return to
		// rezervacijaNastTjedan's own columns.
		FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna", "", 2, this);
		addFormField( rbrTjedanFF, rezervacijaNastTjedan.rbrTjedan  );
        simpleLayoutAddNewline();

		FormField rbrDanFF = new TextFormField("F.rbrDan", "Redni broj dana u tjednu", "", 1, this);
		addFormField( rbrDanFF, rezervacijaNastTjedan.rbrDan  );
        simpleLayoutAddNewline();
    }
}
