/*
 * Builds a grid listing of reservation-to-teaching-group rows. It uses the same keys, labels and
 * bound columns, in the same order, as RezervacijaNastForm, but has no per-field newline calls.
 * The constructor assigns the wrapper and fetch list, then binds fields that read rezervacijaNast
 * and its nested rezervacija and grupaZaNastPred wrappers, and finally calls addToForm. Those two
 * nested wrappers are exactly the related wrappers named in setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaNastWrapper;

public class RezervacijaNastListaForm extends GridForm
{
    /**
     * Null until setDefaultWrapper runs, which is why the constructor calls it before
     * setDefaultFormFields.
     */
    protected RezervacijaNastWrapper rezervacijaNast;

    public RezervacijaNastListaForm(FormFrame parentFrame)
    {
        super(parentFrame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        setWrapper( rezervacijaNast = new RezervacijaNastWrapper() );
        rezervacijaNast.setDefaultOrderBy();

		// This lists whole related wrappers, rezervacija and grupaZaNastPred.
		// RezervacijaListaForm, by contrast, lists individual owner columns.
		setFetchFields( new Object[]{ rezervacijaNast,
				rezervacijaNast.rezervacija,
				rezervacijaNast.grupaZaNastPred
		} );
    }

    public void setDefaultFormFields()
    {
		// The first eight fields read the linked reservation through rezervacijaNast.rezervacija,
		// except this first one, which binds the row's own sifRezervacija.
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField( sifRezervacijaFF, rezervacijaNast.sifRezervacija  );

		// Same label as F.sifVU further down but a different column, the reservation's institution
		// code rather than the row's own.
		FormField rezervacijaSifVUFF = new TextFormField("F.rezervacijaSifVU", "Visoko učilište", "", 4, this);
		addFormField( rezervacijaSifVUFF, rezervacijaNast.rezervacija.sifVU  );

		FormField rezervacijaOznVrRezervacijaFF = new TextFormField("F.rezervacijaOznVrRezervacija", "Vrsta rezervacije", "", 2, this);
		addFormField( rezervacijaOznVrRezervacijaFF, rezervacijaNast.rezervacija.oznVrRezervacija  );

		FormField rezervacijaSifDvoranaFF = new TextFormField("F.rezervacijaSifDvorana", "Dvorana", "", 4, this);
		addFormField( rezervacijaSifDvoranaFF, rezervacijaNast.rezervacija.sifDvorana  );

		FormField rezervacijaVrijemeOdFF = new TextFormField("F.rezervacijaVrijemeOd", "Vrijeme rezervacije", "", 2, this);
		addFormField( rezervacijaVrijemeOdFF, rezervacijaNast.rezervacija.VrijemeOd  );

		FormField rezervacijaTrajanjeFF = new TextFormField("F.rezervacijaTrajanje", "Trajanje rezervacije", "", 2, this);
		addFormField( rezervacijaTrajanjeFF, rezervacijaNast.rezervacija.trajanje  );

		FormField rezervacijaOznVlasnikFF = new TextFormField("F.rezervacijaOznVlasnik", "Vlasnik rezervacije", "", 5, this);
		addFormField( rezervacijaOznVlasnikFF, rezervacijaNast.rezervacija.oznVlasnik  );

		FormField rezervacijaSamoZaVlasnikaFF = new TextFormField("F.rezervacijaSamoZaVlasnika", "Rezervacija ekskluzivna samo za vlasnika", "", 2, this);
		addFormField( rezervacijaSamoZaVlasnikaFF, rezervacijaNast.rezervacija.samoZaVlasnika  );

		// From here the fields bind rezervacijaNast's own columns until the final two, which read
		// through grupaZaNastPred.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField( sifVUFF, rezervacijaNast.sifVU  );

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField( sifPredFF, rezervacijaNast.sifPred  );

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField( rbrIzvedbaFF, rezervacijaNast.rbrIzvedba  );

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField( rbrKompIzvPredFF, rezervacijaNast.rbrKompIzvPred  );

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField( akGodinaFF, rezervacijaNast.akGodina  );

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
		addFormField( rbrElUstNastFF, rezervacijaNast.rbrElUstNast  );

        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField( oznVrNastFF, rezervacijaNast.oznVrNast );

        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField( oznGrupaFF, rezervacijaNast.oznGrupa );

		// The parent type and parent group are the only columns taken from grupaZaNastPred, which
		// is why that wrapper appears in the fetch list.
		FormField grupaZaNastPredOznVrNastNadFF = new TextFormField("F.grupaZaNastPredOznVrNastNad", "Nadređena vrsta nastave", "", 4, this);
		addFormField( grupaZaNastPredOznVrNastNadFF, rezervacijaNast.grupaZaNastPred.oznVrNastNad  );

		FormField grupaZaNastPredOznGrupaNadFF = new TextFormField("F.grupaZaNastPredOznGrupaNad", "Nadređena grupa", "", 10, this);
		addFormField( grupaZaNastPredOznGrupaNadFF, rezervacijaNast.grupaZaNastPred.oznGrupaNad  );
    }
}
