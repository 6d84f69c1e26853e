/*
 * Shows a read-only grid of rows from UpGodSmjerIzbPravWrapper, linked to the offered elective
 * group, that group's academic-year record and group, the teaching program and the rule type, and
 * including a count of subordinate rows. Construction proceeds in order: wrapper, bound fields,
 * layout, highlight renderer. The study element code used by the wrapper is read from a user
 * property. In data state each focus change refreshes count with the number of enrolments naming
 * the current one as previous. The "Sada" cell is highlighted for the row whose keys equal the
 * stored user properties while UPDATE_STARTED is "1".
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.UpGodSmjerIzbPravWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * <p>Naslov: UpGodSmjerIzbPravListaForm</p>
 * <p>Opis: Predstavlja formu kojom se pregledavaju dozvoljeni izborni predmeti za nastavak studiranja</p>
 */

public class UpGodSmjerIzbPravListaForm extends GridForm {
    protected UpGodSmjerIzbPravWrapper upGodSmjerIzbPrav;
    /**
     * Receives the COUNT(*) result from setLastFocusedComponent. A failed query leaves the last
     * value in place.
     */
    public IntegerField count = new IntegerField();
    
    public UpGodSmjerIzbPravListaForm(FormFrame frame) {
        // The String cast selects the two-argument constructor with a null title.
        this(frame,(String)null);
    }
    
    public UpGodSmjerIzbPravListaForm(FormFrame frame, String title) {
        super(frame,title);
        // Runs before setDefaultFormFields, since every field binding dereferences
        // upGodSmjerIzbPrav.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // Kept after setDefaultFormFields because it fetches the F.zadovoljenoSada field by name.
        createRenderersForSpecialRow();

    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // One pattern string is built from three paths under ponudaIzbGrupa, separated by "|", and
        // handed to the constraint passed to the wrapper.
        rwec.setDetachPattern("/upGodSmjerIzbPrav/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/*"+"|"+
                              "/upGodSmjerIzbPrav/ponudaIzbGrupa/nasProgSmjer/*"+"|"+
                              "/upGodSmjerIzbPrav/ponudaIzbGrupa/nadPonudaIzbGrupa/*");
        // Overriding getSifSmjer here makes the study element code come from the user property
        // upGodSmjer_sifSmjer each time it is asked for.
        upGodSmjerIzbPrav = new UpGodSmjerIzbPravWrapper(rwec) {
            public String getSifSmjer() {
                return UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer");
            }
        };
        setWrapper(upGodSmjerIzbPrav);
        // Ordering is by the program's semester order number, then by the group's print order
        // within it.
        wrapper.setOrderBy(new WrapperField[] {upGodSmjerIzbPrav.ponudaIzbGrupa.nasProgSmjer.rbrElUstNastUpis,upGodSmjerIzbPrav.ponudaIzbGrupa.rbrIspis});
        setFetchFields(new Object[] {upGodSmjerIzbPrav, upGodSmjerIzbPrav.ponudaIzbGrupa, upGodSmjerIzbPrav.ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa,
                                     upGodSmjerIzbPrav.ponudaIzbGrupa.nasProgSmjer, upGodSmjerIzbPrav.ponudaIzbGrupa.vrPraviloIzbPred});      
    }

    public void setDefaultFormFields() {
        FormField sifUpGodFF = new TextFormField("F.sifUpGod","Šifra upisa godine","",4,this);
        addFormField(sifUpGodFF, upGodSmjerIzbPrav.sifUpGod,false,true);
        FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU","",4,this);
        addFormField(sifVUFF, upGodSmjerIzbPrav.sifVU,false,true);
        FormField akGodinaFF = new TextFormField("F.akGodina","Ak.godina","",3,this);
        addFormField(akGodinaFF, upGodSmjerIzbPrav.akGodina,false,true);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element studija","",4,this);
        addFormField(sifSmjerFF, upGodSmjerIzbPrav.sifSmjer,false,true);
        FormField brPodredFF = new TextFormField("F.brPodred","Podređenih","",1,this);
        // Shows the wrapper's brPodred value in a one-character column.
        addFormField(brPodredFF, upGodSmjerIzbPrav.brPodred,false,true);
        FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis","Semestar","",2,this);
        addFormField(rbrElUstNastUpisFF, upGodSmjerIzbPrav.rbrElUstNastUpis);
        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa","Šifra grupe","",4,this);
        addFormField(sifIzbGrupaFF, upGodSmjerIzbPrav.ponudaIzbGrupa.sifIzbGrupa);
        FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa","Naziv iz reda predavanja","",30,this);
        addFormField(izbGrupaNazIzbGrupaFF, upGodSmjerIzbPrav.ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
        // The two arrays pair by position: "O" is displayed as "OVOM I PRETHODNIM SEMESTRIMA".
        // Changing one without the other shifts the labels, and the default "S" must stay among
        // the values.
        String[] values1 = {"S","J","O"};
        String[] displayValues1 = {"SVAKOM OD SEMESTARA","JEDNOM OD SEMESTARA","OVOM I PRETHODNIM SEMESTRIMA"};
        FormField izbGrupaVrPravilaFF =ComboBoxFormFieldFactory.createComboBoxFormField("F.izbGrupaVrPravila","Pravilo mora biti zadovoljeno u","",5,values1,displayValues1,"S",false,this);
        addFormField(izbGrupaVrPravilaFF, upGodSmjerIzbPrav.ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila,false,false);
        FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer","Šifra nastavnog programa","",4,this);
        addFormField(sifNasProgSmjerFF, upGodSmjerIzbPrav.ponudaIzbGrupa.sifNasProgSmjer,false,true);
        FormField minIznosFF = new TextFormField("F.minIznos","Min. uvjet" ,"",2,this);
        addFormField(minIznosFF, upGodSmjerIzbPrav.ponudaIzbGrupa.minIznos);
        FormField maxIznosFF = new TextFormField("F.maxIznos","Maks. uvjet","",2,this);
        addFormField(maxIznosFF, upGodSmjerIzbPrav.ponudaIzbGrupa.maxIznos);
        FormField opisVrPraviloFF = new TextFormField("F.opisVrPravilo","Pravilo","",10,this);
        addFormField(opisVrPraviloFF, upGodSmjerIzbPrav.ponudaIzbGrupa.vrPraviloIzbPred.opisVrPravilo);
        FormField zadovoljenoPrijeFF = new TextFormField("F.zadovoljenoPrije","Prije" ,"",2,this);
        addFormField(zadovoljenoPrijeFF, upGodSmjerIzbPrav.zadovoljenoPrije);
        FormField zadovoljenoSadaFF = new TextFormField("F.zadovoljenoSada","Sada" ,"",2,this);
        addFormField(zadovoljenoSadaFF, upGodSmjerIzbPrav.zadovoljenoSada);
        FormField zadovoljenoUkupnoFF = new TextFormField("F.zadovoljenoUkupno","Ukupno","",2,this);
        addFormField(zadovoljenoUkupnoFF, upGodSmjerIzbPrav.zadovoljenoUkupno);
    }
    
    /**
     * U stanju s podacima dohvaća broj upisa godine kojima je trenutni upis prethodni.
     */
    @Override
    public void setLastFocusedComponent() {
        if (fsa.isDataState()) {
            try {
                // The statement is built from the formatted sifUpGod of the current row; a key
                // formatting as 77 yields "WHERE sifPrethUpGod = 77".
                String stmt = "SELECT COUNT(*) FROM upisGodine WHERE sifPrethUpGod = " + upGodSmjerIzbPrav.sifUpGod.getFormatted();
                DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] {this.count});
            } catch (SQLException e) {
                // The exception is shown as a form message. Execution then continues to the parent
                // call.
                setMessage(e);
            }
        }
        // Always called, whether or not the form was in data state or the query succeeded.
        super.setLastFocusedComponent();
    }
    
    public void repaintForm() {
        repaintGrid();
    }
    
    //Unos, izmjena, brisanje i dohvat nisu dozvoljeni
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Exact matches of the four action labels, including the shortcut text, return false.
        // Every other label is passed to the parent's check.
        return action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
            || action.equals("Obriši (F3)") || action.equals("Dohvati (F7)") ? false : super.isActionPermittedRoot(action);
    }

    private Map renderersForSpecialRow = new HashMap(20);
    /**
     * Created once and returned for every cell that qualifies for highlighting.
     */
    private GridCellRenderer rendererForSpecialCell;
    private void createRenderersForSpecialRow() {
        // Tied to the F.zadovoljenoSada field. It uses blue text, a darker blue when selected, and
        // a yellow background both unselected and selected, with a bold derivation of its own
        // font.
        rendererForSpecialCell = new GridCellRenderer(getFormField("F.zadovoljenoSada"));
        rendererForSpecialCell.setForegroundUnselected(Color.blue);
        rendererForSpecialCell.setForegroundSelected(Color.blue.darker());
        rendererForSpecialCell.setBackgroundUnselected(Color.yellow);
        rendererForSpecialCell.setBackgroundSelected(Color.yellow);
        rendererForSpecialCell.setNewFont(rendererForSpecialCell.getFont().deriveFont(Font.BOLD));
    }

    /**
     * Istaknuti prikaz polja "Sada" za redak koji odgovara grupi čije je ažuriranje u tijeku.
     */
    @Override
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        // Returns the highlight renderer only when the column is "Sada", when the row's VU code,
        // academic year, study element, group code and semester all equal their trimmed user
        // properties, and when UPDATE_STARTED trims to "1". For instance, AKGODINA "2 " matches a
        // row showing "2". Any other cell gets the parent's renderer.
        return ff.getName().equals("F.zadovoljenoSada") &&
                (getString(upGodSmjerIzbPrav.sifVU, row).equals((UserPropertyManager.getUserProperty("SIFVU")).trim())) &&
                (getString(upGodSmjerIzbPrav.akGodina, row).equals((UserPropertyManager.getUserProperty("AKGODINA")).trim())) &&
                (getString(upGodSmjerIzbPrav.sifSmjer, row).equals((UserPropertyManager.getUserProperty("SIFSMJER")).trim())) &&
                (getString(upGodSmjerIzbPrav.sifIzbGrupa, row).equals((UserPropertyManager.getUserProperty("SIFIZBGRUPA")).trim())) &&
                (getString(upGodSmjerIzbPrav.rbrElUstNastUpis, row).equals((UserPropertyManager.getUserProperty("RBRELUSTNASTUPIS")).trim())) &&
                (UserPropertyManager.getUserProperty("UPDATE_STARTED").trim().equals("1")) ? rendererForSpecialCell : super.getCellRenderer(row, ff);
    }
}
