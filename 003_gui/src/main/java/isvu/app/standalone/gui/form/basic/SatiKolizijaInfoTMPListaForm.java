package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.raspored.RasporedComponentContainer;
import isvu.app.standalone.gui.raspored.RasporedPanel;
import isvu.app.standalone.gui.raspored.Sat;
import isvu.db.wrapper.basic.SatiKolizijaInfoTMPWrapper;

/** Klasa koja predstavlja formular s podacima o kolizijama sati.
* Klasa koja extenda GridForm predstavlja tabularni formular.
*/
public class SatiKolizijaInfoTMPListaForm extends GridForm {

    // definicija wrappera
    protected SatiKolizijaInfoTMPWrapper satiKolizijaInfoTMP;

    /**
     * setDefaultFormFields dereferences satiKolizijaInfoTMP, so setDefaultWrapper must run first;
     * addToForm runs last, once every field is registered.
     */
    public SatiKolizijaInfoTMPListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /** Metoda koja samo stvori i postavi wrapper.
     * Ova metoda može se prekrivati u izvedenim klasama.
     */
    public void setDefaultWrapper() {
        setWrapper(satiKolizijaInfoTMP = new SatiKolizijaInfoTMPWrapper());
        satiKolizijaInfoTMP.setDefaultOrderBy();

        setFetchFields(new Object[] { satiKolizijaInfoTMP });
    }


    /** Metoda koja samo stvara i postavi form fieldove.
     * Ova metoda može se prekrivati u izvedenim klasama.
     * Metoda ne dira stvaranje wrappera već pretpostavlja da je wrapper
     * stvoren i da mu se može pristupiti preko member varijable satiKolizijaInfoTMP.
     */
    public void setDefaultFormFields() {
        FormField nazPredFF =
            new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, satiKolizijaInfoTMP.nazPred);
        // Width 0 is given to the izvedba and komponenta columns, unlike every other column here.
        FormField rbrIzvedbaFF =
            new TextFormField("F.rbrIzvedba", "Izvedba", "", 0, this);
        addFormField(rbrIzvedbaFF, satiKolizijaInfoTMP.rbrIzvedba);
        FormField rbrKompIzvPredFF =
            new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 0, this);
        addFormField(rbrKompIzvPredFF, satiKolizijaInfoTMP.rbrKompIzvPred);
        FormField oznVrNastFF =
            new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
        addFormField(oznVrNastFF, satiKolizijaInfoTMP.oznVrNast);
        FormField oznGrupaFF =
            new TextFormField("F.oznGrupa", "Grupa", "", 7, this);
        addFormField(oznGrupaFF, satiKolizijaInfoTMP.oznGrupa);
        FormField oznDvoranaFF =
            new TextFormField("F.oznDvorana", "Dvorana", "", 22, this);
        addFormField(oznDvoranaFF, satiKolizijaInfoTMP.oznDvorana);
        FormField izvodjacFF =
            new TextFormField("F.izvodjac", "Izvođač", "", 30, this);
        addFormField(izvodjacFF, satiKolizijaInfoTMP.izvodjac);
        FormField terminFF =
            new TextFormField("F.termin", "Termin", "", 22, this);
        addFormField(terminFF, satiKolizijaInfoTMP.termin);
        FormField tjedniFF =
            new TextFormField("F.tjedni", "Tjedni izvođenja", "", 30, this);
        addFormField(tjedniFF, satiKolizijaInfoTMP.tjedni);

    }


    /** Provjera dozvole pritiska tipki na Root-komandnoj traci.
     * Unos, brisanje, dohvat i izmjena nisu dozvoljeni; za ostale akcije odlučuje super klasa.
     * @param action String koji predstavlja jednu akciju koja se zahtjeva na komandnoj traci.
     * @return true ukoliko je dozvoljeno izvođenje specificirane akcije, false u suprotnom.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Matching is by exact label text, shortcut included; if the command bar renames a button,
        // this check stops blocking it and the grid becomes editable.
        if ((action.equals("Unesi (F8)")) ||
            (action.equals("Obriši (F3)")) ||
            (action.equals("Dohvati (F7)")) ||
            (action.equals("Izmijeni (F9)"))) {
            return false;
        }
        else {
            return super.isActionPermittedRoot(action);
        }
    }


    ///
    /// showSatInfo mehanizam.
    ///


    private RasporedComponentContainer rasporedComponentContainer;

    /** Postavlja kontejner komponenti rasporeda unutar kojeg se formular nalazi.
      */
    public void setRasporedComponentContainer(RasporedComponentContainer rcc) {
        // Stays null until set; showSatInfo then does nothing, since null fails instanceof.
        rasporedComponentContainer = rcc;
    }


    /** Standardni callback od GridForma za dvoklik na tablicu.
      */
    @Override
    public void onDoubleClick()
    {
        showSatInfo();
    }


    /** Dohvaća sat za trenutni redak i prikazuje dijalog s njegovim detaljima
      * ukoliko se formular nalazi unutar panela s rasporedom.
      */
    public void showSatInfo()
    {
        // jesmo li dio okruženja panela s rasporedom:
        //
        if (rasporedComponentContainer instanceof RasporedPanel) {
            RasporedPanel rp = (RasporedPanel)rasporedComponentContainer;
            // The current row's pkey is used as the reservation code; a row whose key matches no
            // hour on the panel gives null and is ignored.
            Sat s = rp.getSatForSifRezervacija(satiKolizijaInfoTMP.pkey.getIntValue());
            if (s == null) {
                return;
            }
            s.showRasporedComponentDetailsDialog();
        }
    }

}
