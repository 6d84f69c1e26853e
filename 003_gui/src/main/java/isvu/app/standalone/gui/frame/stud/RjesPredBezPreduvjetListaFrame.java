/*
 * Abstract base for list frames of the two actions: the constructor accepts only "U" or "P", and
 * init creates the matching list form subclass and registers it with the frame.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesPolaganjePredBezPreduvjetListaForm;
import isvu.app.standalone.gui.form.stud.RjesPredBezPreduvjetListaForm;
import isvu.app.standalone.gui.form.stud.RjesUpisPredBezPreduvjetListaForm;

public abstract class RjesPredBezPreduvjetListaFrame extends ClassicFormFrame {

    protected RjesPredBezPreduvjetListaForm rjesPredBezPreduvjetListaForm;

    private String oznAkcija;

    public RjesPredBezPreduvjetListaFrame(String oznAkcija) {
        super();

        // Any other code sets a message and returns, leaving oznAkcija null.
        if (!oznAkcija.equals("U") && !oznAkcija.equals("P")) {
            this.setMessage("Nedozvoljena akcija, može biti jedino Upis ili Polaganje.", Integer.valueOf(64));
            return;
        }
        this.oznAkcija = oznAkcija;
    }

    protected void init() {

        // Every code other than "U" gets the polaganje list form.
        if (oznAkcija.equals("U")) {
            rjesPredBezPreduvjetListaForm = new RjesUpisPredBezPreduvjetListaForm(this);
        } else {
            rjesPredBezPreduvjetListaForm = new RjesPolaganjePredBezPreduvjetListaForm(this);
        }

        addForm(rjesPredBezPreduvjetListaForm);
        addFrameComponent(rjesPredBezPreduvjetListaForm);
    }
}
