/*
 * Shows, as an editable grid, the rows of one `UpPredZaNPObvezuWrapper` ordered by `rbr`, each
 * joined with its head record, two subject records (`predmet` and `predmetNP`) and an elective
 * group. The constructor first builds the wrapper, then the fields bound to it, then registers
 * them, and only then builds the red renderers, because those iterate the registered fields.
 * Before an insert is accepted, the next `rbr` is read from the database and a semester is
 * required whenever an elective group is entered. Rows whose summed ECTS exceeds the first
 * subject's ECTS draw four columns in red. After a committed update or delete, a sibling
 * `upPredZaNPObvezuGlava` form in the same frame is reloaded if the frame holds one.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.UpPredZaNPObvezuWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class UpPredZaNPObvezuListaForm extends GridForm {
	
    protected UpPredZaNPObvezuWrapper upPredZaNPObvezu;

    /**
     * Keyed by `FormField`; only the four fields matched in `createRenderersForSpecialRow` get an
     * entry, so lookups for any other field find nothing.
     */
    private Map renderersForSpecialRow = new HashMap(40);

    /**
     * The order matters: fields bind to members of `upPredZaNPObvezu`, so the wrapper must exist
     * before `setDefaultFormFields`. The renderers scan `formFields`, so they come after the
     * fields are added. The check-area node for the head path is disabled once the tree is
     * initialised.
     */
    public UpPredZaNPObvezuListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
        createRenderersForSpecialRow();
        
        checkAreaTreeInit();
        disableCheckAreaNode("/upPredZaNPObvezu/upPredZaNPObvezuGlava");
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The `|`-separated paths name the related records joined into each row; the fetch list
        // below reads `predmet`, `predmetNP` and `izbGrupa` values through them.
        rwec.setAttachPattern(
            "/upPredZaNPObvezu|" +
            "/upPredZaNPObvezu/upPredZaNPObvezuGlava|" +
            "/upPredZaNPObvezu/predmet|" +
            "/upPredZaNPObvezu/predmetNP|" +
            "/upPredZaNPObvezu/izbGrupa"
        );
        
        setWrapper(
        	upPredZaNPObvezu = new UpPredZaNPObvezuWrapper(rwec)
        );
        // Sorting by `rbr` keeps rows in the sequence numbers assigned in `afterInsertRowCheck`.
        upPredZaNPObvezu.setOrderBy(new WrapperField[] {
        	upPredZaNPObvezu.rbr
        });
        
        setFetchFields(new Object[] {
        	upPredZaNPObvezu,
            upPredZaNPObvezu.upPredZaNPObvezuGlava,
            upPredZaNPObvezu.predmet.nazPred,
            upPredZaNPObvezu.predmet.ECTSBod,
            upPredZaNPObvezu.predmetNP.nazPred,
            upPredZaNPObvezu.predmetNP.ECTSBod,
            upPredZaNPObvezu.izbGrupa.sifIzbGrupa,
            upPredZaNPObvezu.izbGrupa.nazIzbGrupa
        });
    }

    public void setDefaultFormFields() {
       FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
       addFormField(sifVUFF, upPredZaNPObvezu.sifVU, false, true);
       
       FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
       addFormField(JMBAGFF, upPredZaNPObvezu.JMBAG, false, true);
       
       FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelan studij", "", 2, this);
       addFormField(paralelniStudijFF, upPredZaNPObvezu.paralelniStudij, true, true);
       
       FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element struktire studija", "", 3, this);
       addFormField(sifSmjerFF, upPredZaNPObvezu.sifSmjer, false, true);
        
       FormField sifPredFF = new TextFormField("F.sifPred", "Priznati predmet", "", 6, this);
       addFormField(sifPredFF, upPredZaNPObvezu.sifPred, true);
        
       FormField nazPredFF = new TextFormField("F.nazPred", "Naziv priznatog predmeta", "", 6, this);
       addFormField(nazPredFF, upPredZaNPObvezu.predmet.nazPred);

       FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS priznatog predmeta", "", 6, this);
       addFormField(ECTSBodFF, upPredZaNPObvezu.predmet.ECTSBod);
        
       FormField rbrFF = new TextFormField("F.rbr", "Rbr.", "", 6, this);
       addFormField(rbrFF, upPredZaNPObvezu.rbr);
       // `rbr` cannot be typed or edited, because `afterInsertRowCheck` fills it from the
       // database.
       rbrFF.setUpdateEnabled(false);
       rbrFF.setInputEnabled(false);
        
       FormField sifPredNPFF = new TextFormField("F.sifPredNP", "Priznaje se za predmet iz nast.programa", "", 6, this);
       addFormField(sifPredNPFF, upPredZaNPObvezu.sifPredNP);
        
       FormField nazPredNPFF = new TextFormField("F.nazPredNP", "Naziv predmeta iz nast.programa", "", 6, this);
       addFormField(nazPredNPFF, upPredZaNPObvezu.predmetNP.nazPred);

       FormField ECTSBodPredNPFF = new TextFormField("F.ECTSBodPredNP", "ECTS predmeta iz nast.programa", "", 6, this);
       addFormField(ECTSBodPredNPFF, upPredZaNPObvezu.predmetNP.ECTSBod);
       
       FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izb. grupa", "", 3, this);
       addFormField(sifIzbGrupaFF, upPredZaNPObvezu.sifIzbGrupa);

       FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv izb. grupe", "", 20, this);
       addFormField(nazIzbGrupaFF, upPredZaNPObvezu.izbGrupa.nazIzbGrupa);

       FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
       addFormField(rbrElUstNastUpisFF, upPredZaNPObvezu.rbrElUstNastUpis);

       FormField ECTSBodPriznatoFF = new TextFormField("F.ECTSBodPriznato", "Priznato ECTS-a", "", 4, this);
       addFormField(ECTSBodPriznatoFF, upPredZaNPObvezu.ECTSBod);
       
       FormField sumaECTSBodZaPriznatiPredFF = new TextFormField("F.sumaECTSBodZaPriznatiPred", "Suma ECTS-a za priznati predmet", "", 4, this);
       addFormField(sumaECTSBodZaPriznatiPredFF, upPredZaNPObvezu.sumaECTSBodZaPriznatiPred, false, true);
    }

    public boolean afterInsertRowCheck() {
        // Computes the next sequence number within the group sharing the five key values from the
        // form. `NVL(MAX(rbr),0)+1` yields 1 for the first row and, for existing numbers 1, 2 and
        // 3, yields 4. The values are inserted into the SQL text through `getQuotedFormatted`.
        String upit = "SELECT NVL(MAX(rbr),0)+1 FROM " + upPredZaNPObvezu.getTableSelectName() + " upPredZaNPObvezu" +
            " WHERE JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
            + " AND sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
            + " AND paralelniStudij = " + getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted()
            + " AND sifSmjer = " + getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
            + " AND sifPred = " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ";";
        System.out.print(upit);
        try {
           // The single result is written into the `rbr` wrapper field, so the row being inserted
           // carries it. On an `SQLException` the error is shown and the insert is refused by
           // returning false.
           DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {upPredZaNPObvezu.rbr});
        } catch (SQLException e) {
           setMessage(e);
           return false;
        }

        // `rbr` has already been assigned when this check runs. An elective group without a
        // semester refuses the insert and moves focus to the semester field.
        if (!getFormField("F.sifIzbGrupa").getWrapperField().isNull() && getFormField("F.rbrElUstNastUpis").getWrapperField().isNull()) {
          setMessage("Ako je unesena izborna grupa, morate unijeti i semestar", Message.ALERT);
          moveFocus("F.rbrElUstNastUpis");
          return false;
        }

        return true;
    }

    /**
     * Redak u kojem je ispisan predmet koji je rezultirao
     * priznavanjem je potrebno obojati drugacijom bojom.
     */
    private void createRenderersForSpecialRow() {
        // Every registered field is visited, but only `sifPred`, `nazPred`, `ECTSBod` and
        // `ECTSBodPriznato` get a renderer stored: red when unselected and a darker red when
        // selected.
        for (int i=0; i<formFields.size(); i++) {
            FormField ff = (FormField)formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            if (
                ff.getName().equals("F.sifPred")
                || ff.getName().equals("F.nazPred")
                || ff.getName().equals("F.ECTSBod")
                || ff.getName().equals("F.ECTSBodPriznato")
            ) {
                gcr.setForegroundUnselected(Color.red);
                gcr.setForegroundSelected(Color.red.darker());
                renderersForSpecialRow.put(ff, gcr);
            }
        }
    }

    /**
     * Called per cell. The row's summed ECTS and `F.ECTSBod` (the first subject's ECTS) are
     * compared as `long` after truncation. For example, a sum of 10 against 6 picks the special
     * renderer for `ff`, while 6.5 against 6 compares 6 with 6 and keeps the default renderer.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        if (
            getBigDecimal(getFormField("F.sumaECTSBodZaPriznatiPred"), row).longValue() > 
            getBigDecimal(getFormField("F.ECTSBod"), row).longValue()
        ) {
            return (GridCellRenderer)renderersForSpecialRow.get(ff);
        }
        return super.getCellRenderer(row, ff);
    }

    /**
     * `super` runs first. If the head form is present, one with an empty cursor has its query run
     * through `confirmQuery(true)`, since it has no row to refetch; otherwise its current rows are
     * refetched.
     */
    protected void afterUpdatePostCommit() {
      super.afterUpdatePostCommit();
      // refreshaj glava ako postoji
      if (frame.getForms().get("upPredZaNPObvezuGlava")!=null) {
        FreeForm upPredZaNPObvezuGlavaForm = (FreeForm)frame.getForm("upPredZaNPObvezuGlava");
        if (upPredZaNPObvezuGlavaForm.getDbCursor().getRowCount() == 0) {
          upPredZaNPObvezuGlavaForm.confirmQuery(true);
        } else {
          upPredZaNPObvezuGlavaForm.refetch();
        }
      }
    }

    /**
     * Unlike the update path, the head form is refetched before `super` runs, and here it is cast
     * to `UpPredZaNPObvezuGlavaForm` instead of `FreeForm`.
     */
    protected void afterDeletePostCommit() {
      // refreshaj glava ako postoji
      if (frame.getForms().get("upPredZaNPObvezuGlava")!=null) {
        ((UpPredZaNPObvezuGlavaForm)frame.getForm("upPredZaNPObvezuGlava")).refetch();
      }
      super.afterDeletePostCommit();
    }

}
