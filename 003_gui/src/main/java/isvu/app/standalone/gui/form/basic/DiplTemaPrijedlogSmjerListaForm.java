/*
 * Defines the grid list of DiplTemaPrijedlogSmjerWrapper rows, showing its key columns next to
 * attributes of the related smjer, its razStudij and that level's vrStudij. setDefaultWrapper
 * builds a wrapper subclass whose delete first locks the form's wrapper, registers it and declares
 * the fetch columns. setDefaultFormFields then binds text and combo-box columns to that same
 * wrapper, so the constructor must keep this order. isActionPermittedMD removes "Izmijeni (F9)"
 * from whatever the superclass allows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplTemaPrijedlogSmjerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

//! Definicija klase liste prijedloga teme diplomskog rada po smjeru.
public class DiplTemaPrijedlogSmjerListaForm extends GridForm {
    /**
     * Holds the anonymous subclass instance built in setDefaultWrapper; setWrapper receives this
     * same object.
     */
    protected DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;

    //! Konstruktor.
    public DiplTemaPrijedlogSmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The "|"-separated paths reach down to vrStudij, through which nazVrStudij is read as
        // smjer.razStudij.vrStudij.
        rwec.setAttachPattern("/diplTemaPrijedlogSmjer|/diplTemaPrijedlogSmjer/smjer/razStudij/vrStudij|/diplTemaPrijedlogSmjer/diplTema");
        DiplTemaPrijedlogSmjerWrapper expandedWrapper =
            new DiplTemaPrijedlogSmjerWrapper(rwec) {
                @Override
                public int delete() throws SQLException {
                    // prije brisanja zakljucava se wrapper forme
                    DiplTemaPrijedlogSmjerListaForm.this.wrapper.lock();
                    return super.delete();
                }
            };
        diplTemaPrijedlogSmjer = expandedWrapper;
        setWrapper(diplTemaPrijedlogSmjer);

        diplTemaPrijedlogSmjer.setDefaultOrderBy();

        // The wrapper itself comes first, followed by every nested column that
        // setDefaultFormFields binds, from nazSmjer to postojiDiplZavIspit; direct columns such as
        // sifVU are not listed separately.
        setFetchFields(new Object[] {
            diplTemaPrijedlogSmjer,
            diplTemaPrijedlogSmjer.smjer.nazSmjer,
            diplTemaPrijedlogSmjer.smjer.nacinIzvedbe,
            diplTemaPrijedlogSmjer.smjer.sifRazStudij,
            diplTemaPrijedlogSmjer.smjer.razStudij.nazRazStudij,
            diplTemaPrijedlogSmjer.smjer.razStudij.vrStudij.nazVrStudij,
            diplTemaPrijedlogSmjer.smjer.modelStudij,
            diplTemaPrijedlogSmjer.smjer.upisParalelnogESS, 
        	diplTemaPrijedlogSmjer.smjer.postojiDiplZavIspit, 
        });
    }

    public void setDefaultFormFields() {

        FormField sifVUFF =
                new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",
                "", 4, this);

        // The first three columns pass an extra false argument, unlike sifSmjer and the later
        // columns, which use the two-argument overload.
        addFormField(sifVUFF, diplTemaPrijedlogSmjer.sifVU, false);

        FormField oznOsobaFF =
            new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, diplTemaPrijedlogSmjer.oznOsoba,
                     false);
        FormField rbrTemaFF =
            new TextFormField("F.rbrTema", "Rbr. teme",  "", 2, this);
        addFormField(rbrTemaFF, diplTemaPrijedlogSmjer.rbrTema,
                     false);

        FormField sifSmjerFF =
            new TextFormField("F.sifSmjer", "Element strukt. studija",  "", 4, this);
        addFormField(sifSmjerFF, diplTemaPrijedlogSmjer.sifSmjer);

        FormField nazSmjerFF =
            new TextFormField("F.nazSmjer", "Naziv elementa strukture studija",  "", 30, this);
        addFormField(nazSmjerFF, diplTemaPrijedlogSmjer.smjer.nazSmjer);

        // Values and labels pair by position: stored "R" shows the first label and "C" the fourth,
        // so both arrays must keep the same length and order.
        String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
        String[] dispValNacinIzvedbe = {"Redoviti", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje"};

        FormField nacinIzvedbeFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe",
                                                             "Na\u010din izvedbe", "", 8,
                                                             valNacinIzvedbe, dispValNacinIzvedbe,
                                                             "R", false, this);

        addFormField(nacinIzvedbeFF,
                     diplTemaPrijedlogSmjer.smjer.nacinIzvedbe);

        FormField sifRazStudijFF =
            new TextFormField("F.sifRazStudij", "Razina studija", "",
                              2, this);
        addFormField(sifRazStudijFF,
                     diplTemaPrijedlogSmjer.smjer.sifRazStudij);

        FormField nazRazStudijFF =
            new TextFormField("F.nazRazStudij", "Naziv razine studija", "",
                              10, this);
        addFormField(nazRazStudijFF,
                     diplTemaPrijedlogSmjer.smjer.razStudij.nazRazStudij);

        FormField nazVrStudijFF =
            new TextFormField("F.nazVrStudij", "Vrsta studija", "",
                              10, this);
        addFormField(nazVrStudijFF,
                     diplTemaPrijedlogSmjer.smjer.razStudij.vrStudij.nazVrStudij);

        // Stored "1" or "2" maps to the label at the same index; the default passed below is "2",
        // the second label.
        String[] valModel = {"1", "2"};
        String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij",
                                                             "Model upisa", "", 18,
                                                             valModel, dispValModel,
                                                             "2", false, this);

        addFormField(modelStudijFF, diplTemaPrijedlogSmjer.smjer.modelStudij);

        // The order is "2" then "1", so "2" shows "Da" and "1" shows "Ne"; the default "1" passed
        // below therefore selects "Ne".
        String[] valDaNe = { "2", "1" };
        String[] dispValDaNe =
            { "Da", "Ne" };
            
        // These icons are passed only in the else branch, and their array follows the valDaNe
        // order: yesIcon for "2", noIcon for "1".
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            
        // Both branches bind the same column with the same default "1" and the same trailing
        // false, false. They differ only in the icon array and the extra false flag, chosen when
        // getGuiVersion is exactly 1.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS",
                                                                 "Upisuje se paralelno s drugim el.",
                                                                 "", 2, valDaNe, dispValDaNe,
                                                                 "1", false, this);
            
            addFormField(upisParalelnogESSFF,
                         diplTemaPrijedlogSmjer.smjer.upisParalelnogESS, false, false);
        } else {
            FormField upisParalelnogESSFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS",
                                                                 "Upisuje se paralelno s drugim el.",
                                                                 "", 2, valDaNe, dispValDaNe,
                                                                 new Icon[] {yesIcon, noIcon},
                                                                 "1", false,
                                                                 false, this);

            addFormField(upisParalelnogESSFF,
                         diplTemaPrijedlogSmjer.smjer.upisParalelnogESS, false, false);
        }
        // The three codes pair with the three labels by position, with "D" as the default; this
        // combo passes true where the others pass false.
        String[] postojiVal = {"D", "Z","N"};
        String[] postojiText ={"Diplomski", "Završni","Nema"};
        FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.postojiDiplZavIspit", "Završni/diplomski rad",
          "", 5, postojiVal, postojiText, "D", true, this);
        
        addFormField(postojiDiplZavIspitFF, diplTemaPrijedlogSmjer.smjer.postojiDiplZavIspit);
    }
    
    //! Akcija izmjene nije dopustena na ovoj listi.
    @Override
    protected boolean isActionPermittedMD(String action) {
		// Starts from the superclass decision, so this override can only deny an action, never
		// grant one.
		boolean rez = super.isActionPermittedMD(action);
		// Because && short-circuits, action is dereferenced only when the superclass allowed it,
		// and a null action then throws NullPointerException. The label must match exactly,
		// including " (F9)".
		if (rez && action.equals("Izmijeni (F9)")) {
	    	return false;
		}
		return rez;
    }
}
