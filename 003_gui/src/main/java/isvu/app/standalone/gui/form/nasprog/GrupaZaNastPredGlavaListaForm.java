/*
 * Lists grupaZaNastPredGlava rows in a grid, with the institution and predmet names joined in from
 * related rows. The constructor builds the wrapper, binds one column per field and adds them to
 * the form. The fetch field list decides what is read for each row, including the joined names the
 * name columns show.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

public class GrupaZaNastPredGlavaListaForm extends GridForm {

    protected GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava;
    
    public GrupaZaNastPredGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the pred and orgJed rows so that the predmet and institution name columns have
        // values to read.
        rwec.setAttachPattern("/grupaZaNastPredGlava/kompIzvPredAkGod/kompIzvPred/izvPred/pred|/grupaZaNastPredGlava/orgJed");
        grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper(rwec);
        setWrapper(grupaZaNastPredGlava);
        grupaZaNastPredGlava.setDefaultOrderBy();
        // Besides the wrapper's own columns, these three joined fields are fetched for every row;
        // a name column added later needs its field here as well.
        setFetchFields(new Object[] { grupaZaNastPredGlava, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred, grupaZaNastPredGlava.orgJed.nazOrgJed });

    }


    public void setDefaultFormFields() {
        FormField sifVUFF =  new TextFormField("F.sifVU","Visoko učilište","",13,this);
        addFormField(sifVUFF, grupaZaNastPredGlava.sifVU);

        FormField nazVUFF =  new TextFormField("F.nazVU","Naziv VU","",40,this);
        // The name column is added with both flags false, unlike the key columns; opisRbrSemestar
        // below is added the same way.
        addFormField(nazVUFF, grupaZaNastPredGlava.orgJed.nazOrgJed, false, false);

        FormField sifPredFF =  new TextFormField("F.sifPred","Šifra predmeta","",13,this);
        addFormField(sifPredFF, grupaZaNastPredGlava.sifPred);

        FormField nazPredFF =  new TextFormField("F.nazPred","Naziv predmeta","",30,this);
        addFormField(nazPredFF, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred);

        FormField kratPredFF =  new TextFormField("F.kratPred","Kratica predmeta","",15,this);
        addFormField(kratPredFF, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred);

        FormField rbrIzvedbaFF =  new TextFormField("F.rbrIzvedba","Rbr. izvedbe","",12,this);
        addFormField(rbrIzvedbaFF, grupaZaNastPredGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF =  new TextFormField("F.rbrKompIzvPred","Rbr. komponente izvedbe","",22,this);
        addFormField(rbrKompIzvPredFF, grupaZaNastPredGlava.rbrKompIzvPred);

        FormField akGodinaFF =  new TextFormField("F.akGodina","Akademska godina","",17,this);
        addFormField(akGodinaFF, grupaZaNastPredGlava.akGodina);

        FormField rbrElUstNastFF =  new TextFormField("F.rbrElUstNast","Rbr. elementa ustroja nastave","",25,this);
        addFormField(rbrElUstNastFF, grupaZaNastPredGlava.rbrElUstNast);

        FormField opisRbrSemestarFF =  new TextFormField("F.opisRbrSemestar","Opis rbr. semestra","",17,this);
        addFormField(opisRbrSemestarFF, grupaZaNastPredGlava.opisRbrSemestar, false, false);

    }
}
