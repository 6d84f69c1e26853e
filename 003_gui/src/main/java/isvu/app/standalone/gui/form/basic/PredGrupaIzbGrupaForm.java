/*
 * Builds an editing form for an elective-group row of PredGrupaIzbGrupaWrapper. The wrapper is
 * created with an expand constraint so that the course, its institution and its organisational
 * unit can be reached through pocIzvPredAkGod. setDefaultWrapper sets the constraint, constructs
 * the wrapper, prints its tree and sets a four-column order. setDefaultFormFields then binds
 * fields to both the group's own columns and the reached course columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredGrupaIzbGrupaWrapper;

public class PredGrupaIzbGrupaForm extends FreeForm {

	protected PredGrupaIzbGrupaWrapper predGrupaIzbGrupa;

	public PredGrupaIzbGrupaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

    public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Paths are joined with | and each one names a nested wrapper to attach. The order-by and
		// the first two fields read pred.sifVU, pred.nazPred and pred.orgJed.nazOrgJed along these
		// paths.
		rwec.setAttachPattern("/predGrupaIzbGrupa/pocIzvPredAkGod" +
							  	"|/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/pred" +
							  	"|/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/pred/orgJed/mjesto" +
							  	"|/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/pred/orgJed/genOrgJed");
		// The constraint is passed to the constructor, so it must be fully configured before this
		// line.
		setWrapper(predGrupaIzbGrupa = new PredGrupaIzbGrupaWrapper(rwec));
		// Writes the wrapper tree to standard output every time the form is built.
		System.out.println(predGrupaIzbGrupa.getWrapperTree());
		// Orders by institution code, academic year, starting semester and course name, all
		// ascending.
		wrapper.setOrderBy(
		 new WrapperField[] { predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.sifVU,
		 					  predGrupaIzbGrupa.akGodina,
		 					  predGrupaIzbGrupa.pocRbrElUstNast,
		 					  predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.nazPred },
		 new String[]        { "ASC","ASC","ASC","ASC","ASC" }
		);
	}

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                       "Visoko učilište",
                       "",
                       4,
                       this);
		addFormField(sifVUFF,predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.sifVU);
		// This field gets a tooltip and explicit input enabling. No newline follows it, so the
		// unlabelled organisational unit name shares its row.
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setInputEnabled(true);

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
                       "",
                       "",
                       21,
                       this);
        addFormField(nazOrgJedFF,predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.orgJed.nazOrgJed);
       simpleLayoutAddNewline();

		  FormField sifPredFF = new TextFormField("F.sifPred",
					   "Predmet",
					   "",
					   4,
					   this);
		  // From here on, each field is bound to a column of the group row itself and takes its
		  // own row.
		  addFormField(sifPredFF,predGrupaIzbGrupa.sifPred);
		 simpleLayoutAddNewline();

		  FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
					   "Izvedba",
					   "",
					   2,
					   this);
		  addFormField(rbrIzvedbaFF,predGrupaIzbGrupa.rbrIzvedba);
		 simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       4,
                       this);
		   addFormField(akGodinaFF,predGrupaIzbGrupa.akGodina);
		  simpleLayoutAddNewline();

        FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast",
                       "Početni semestar predavanja predmeta",
                       "",
                       2,
                       this);
		   addFormField(pocRbrElUstNastFF,predGrupaIzbGrupa.pocRbrElUstNast);
		  simpleLayoutAddNewline();

        FormField rbrFF = new TextFormField("F.rbr",
                       "Redni broj grupe",
                       "",
                       2,
                       this);
		   addFormField(rbrFF,predGrupaIzbGrupa.rbr);
		  simpleLayoutAddNewline();

        FormField maxBrojStudFF = new TextFormField("F.maxBrojStud",
                       "Maks. broj studenata koji mogu upisati predmet",
                       "",
                       4,
                       this);
		 addFormField(maxBrojStudFF,predGrupaIzbGrupa.maxBrojStud);
		 simpleLayoutAddNewline();

        FormField upisanBrojStudFF = new TextFormField("F.upisanBrojStud",
                       "Broj upisanih studenata",
                       "",
                       4,
                       this);
		  addFormField(upisanBrojStudFF,predGrupaIzbGrupa.upisanBrojStud);
		 simpleLayoutAddNewline();


	}
}
