/*
 * Builds a free-layout single-record form for a row linking a reservation to a teaching group. The
 * constructor assigns the wrapper, then adds fields that dereference it, then calls addToForm. The
 * fields fall into three sets: columns of the linked reservation read through
 * rezervacijaNast.rezervacija, the row's own key columns, and the parent type and group read
 * through rezervacijaNast.grupaZaNastPred. Unlike the grid variant, this form sets no fetch
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaNastWrapper;

public class RezervacijaNastForm extends FreeForm
{
    /**
     * Null until setDefaultWrapper assigns it inside the setWrapper argument, so the form's
     * wrapper and the one the fields bind to are the same instance.
     */
    protected RezervacijaNastWrapper rezervacijaNast;

    public RezervacijaNastForm(FormFrame parentFrame)
    {
        super(parentFrame);

        // setDefaultFormFields reads rezervacijaNast members, so it cannot run before this call.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        setWrapper( rezervacijaNast = new RezervacijaNastWrapper() );
        rezervacijaNast.setDefaultOrderBy();
    }

    public void setDefaultFormFields()
    {
		// Every field here is added as a pair, addFormField followed by simpleLayoutAddNewline.
		// This pairing is the only setup difference from RezervacijaNastListaForm.
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField( sifRezervacijaFF, rezervacijaNast.sifRezervacija  );
        simpleLayoutAddNewline();

		// This reads the linked reservation's sifVU. It shares the label "Visoko učilište" with
		// F.sifVU below, which binds this row's own sifVU, so the two keys must stay distinct.
		FormField rezervacijaSifVUFF = new TextFormField("F.rezervacijaSifVU", "Visoko učilište", "", 4, this);
		addFormField( rezervacijaSifVUFF, rezervacijaNast.rezervacija.sifVU  );
        simpleLayoutAddNewline();

		FormField rezervacijaOznVrRezervacijaFF = new TextFormField("F.rezervacijaOznVrRezervacija", "Vrsta rezervacije", "", 2, this);
		addFormField( rezervacijaOznVrRezervacijaFF, rezervacijaNast.rezervacija.oznVrRezervacija  );
        simpleLayoutAddNewline();

		FormField rezervacijaSifDvoranaFF = new TextFormField("F.rezervacijaSifDvorana", "Dvorana", "", 4, this);
		addFormField( rezervacijaSifDvoranaFF, rezervacijaNast.rezervacija.sifDvorana  );
        simpleLayoutAddNewline();

		FormField rezervacijaVrijemeOdFF = new TextFormField("F.rezervacijaVrijemeOd", "Vrijeme rezervacije", "", 2, this);
		addFormField( rezervacijaVrijemeOdFF, rezervacijaNast.rezervacija.VrijemeOd  );
        simpleLayoutAddNewline();

		FormField rezervacijaTrajanjeFF = new TextFormField("F.rezervacijaTrajanje", "Trajanje rezervacije", "", 2, this);
		addFormField( rezervacijaTrajanjeFF, rezervacijaNast.rezervacija.trajanje  );
        simpleLayoutAddNewline();

		FormField rezervacijaOznVlasnikFF = new TextFormField("F.rezervacijaOznVlasnik", "Vlasnik rezervacije", "", 5, this);
		addFormField( rezervacijaOznVlasnikFF, rezervacijaNast.rezervacija.oznVlasnik  );
        simpleLayoutAddNewline();

		// The owner-only flag is a plain text field here regardless of GUI version, unlike the
		// branch in RezervacijaListaForm.
		FormField rezervacijaSamoZaVlasnikaFF = new TextFormField("F.rezervacijaSamoZaVlasnika", "Rezervacija ekskluzivna samo za vlasnika", "", 2, this);
		addFormField( rezervacijaSamoZaVlasnikaFF, rezervacijaNast.rezervacija.samoZaVlasnika  );
        simpleLayoutAddNewline();

        // From here the fields bind rezervacijaNast's own columns, up to the last two fields,
        // which go through grupaZaNastPred.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField( sifVUFF, rezervacijaNast.sifVU );
        simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField( sifPredFF, rezervacijaNast.sifPred  );
        simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField( rbrIzvedbaFF, rezervacijaNast.rbrIzvedba  );
        simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField( rbrKompIzvPredFF, rezervacijaNast.rbrKompIzvPred  );
        simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField( akGodinaFF, rezervacijaNast.akGodina  );
        simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
		addFormField( rbrElUstNastFF, rezervacijaNast.rbrElUstNast  );
        simpleLayoutAddNewline();

        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField( oznVrNastFF, rezervacijaNast.oznVrNast );
        simpleLayoutAddNewline();

        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField( oznGrupaFF, rezervacijaNast.oznGrupa );
        simpleLayoutAddNewline();

		// The parent type and parent group come from the nested grupaZaNastPred wrapper, not from
		// columns of the link row itself.
		FormField grupaZaNastPredOznVrNastNadFF = new TextFormField("F.grupaZaNastPredOznVrNastNad", "Nadređena vrsta nastave", "", 4, this);
		addFormField( grupaZaNastPredOznVrNastNadFF, rezervacijaNast.grupaZaNastPred.oznVrNastNad  );
        simpleLayoutAddNewline();

		FormField grupaZaNastPredOznGrupaNadFF = new TextFormField("F.grupaZaNastPredOznGrupaNad", "Nadređena grupa", "", 10, this);
		addFormField( grupaZaNastPredOznGrupaNadFF, rezervacijaNast.grupaZaNastPred.oznGrupaNad  );
        simpleLayoutAddNewline();
    }
}
