/*
 * Shared behaviour for the nodes of a tree that checks groups of form fields against the database.
 * Each node holds its wrapper, its fields, links to parent and children, and the outcome of its
 * last check; dbCheck, containsFormField and lowerFlags are not defined here. moveFieldFocus
 * checks the nodes the focus leaves, moveFormFocus checks the whole subtree bottom-up, and both go
 * through tryToEscape, which records the status, raises the error flag and picks the field to
 * refocus. The first failing node is returned and checking stops, otherwise the starting node
 * comes back. Error flags are cleared before each pass, and resetValueChanged also clears stored
 * statuses when editing begins.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Zajednički dio čvorova stabla CheckArea. Stablo gradi forma
 * ({@link ClassicForm#checkAreaTreeInit()}): korijen je čvor slobodnih polja glavnog
 * wrappera, ispod njega su čvor primarnog ključa i čvorovi stranih ključeva prema
 * roditeljskim wrapperima (s vlastitim čvorovima slobodnih polja i stranih ključeva).
 * <p>
 * Pri izlasku fokusa iz skupa polja nekog čvora (<code>moveFieldFocus</code>) ili
 * pri provjeri cijele forme (<code>moveFormFocus</code>) čvorovi provjeravaju svoje
 * vrijednosti u bazi (<code>dbCheck</code>). Vraća se čvor čija provjera nije prošla
 * (<code>isErrorActionNeeded()</code>), s posljednjim stanjem provjere i poljem na
 * koje se fokus vraća, ili korijen kad je sve u redu.
 */
public abstract class AbstractCheckAreaNode implements CheckAreaNode {

	/**Help Logger*/
	private static Logger canLogger = Logger.getLogger("CHECKAREANODE_LOGGER");

	/**
	 * Set again by the parent's addChildNode; the root keeps whatever the constructor received.
	 */
	protected CheckAreaNode parentCheckAreaNode;

	protected List childCheckAreaNodesList = new ArrayList(3);

	/**
	 * Forma kojoj stablo pripada.
	 */
	protected ClassicForm form;

	/**
	 * Wrapper čija polja ovaj čvor prati.
	 */
	protected RowWrapper wrapper;

	/**
	 * Polja forme koja pripadaju ovom čvoru.
	 */
	protected List ffieldsList = new ArrayList(5);

	/**
	 * Slot index into ffieldsList that subclasses use to cycle focus through the node's fields;
	 * resetCyclicCounter moves it back to slot 0.
	 */
	protected int cyclicCounter = 0;

	/**
	 * Starts as FOUND_ONE, so a node that has never been checked counts as found; tryToEscape
	 * overwrites it and resetValueChanged restores it.
	 */
	protected int lastDbCheckStatus = FOUND_ONE;

	protected boolean errorActionNeeded = false;

	/**
	 * Field that should get the focus back after this node's check fails; tryToEscape sets it.
	 */
	protected FormField nextFormField = null;

	protected boolean childCheckAreaValuesChanged = false;

	/**
	 * A disabled node passes tryToEscape without a database check; the flag is toggled per wrapper
	 * by disableCheckAreaNode and enableCheckAreaNode.
	 */
	protected boolean checkAreaNodeDisabled = false;

	public AbstractCheckAreaNode(CheckAreaNode parentNode, ClassicForm form, RowWrapper wrapper) {
		this.parentCheckAreaNode = parentNode;
		this.form = form;
		this.wrapper = wrapper;
	}

	public CheckAreaNode getParentCheckAreaNode() {
		return parentCheckAreaNode;
	}

	public void setParentCheckAreaNode(CheckAreaNode parent) {
		parentCheckAreaNode = parent;
	}

	/**
	 * Links in both directions, so a node added here always reports this node as its parent.
	 */
	public void addChildNode(CheckAreaNode node) {
		childCheckAreaNodesList.add(node);
		node.setParentCheckAreaNode(this);
	}

	public List getChildCheckAreaNodesList() {
		return childCheckAreaNodesList;
	}

	public RowWrapper getWrapper() {
		return wrapper;
	}

	public void print() {
		print(0);
	}

	/**
	 * Depth-first, with a node's own lines before its children and four spaces of indent per level
	 * from leveling.
	 */
	public void print(int level) {
		printFirstPart(level);
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			((CheckAreaNode) childCheckAreaNodesList.get(i)).print(level + 1);
		}
	}

	/**
	 * Ispisuje prvi redak za tu instancu.
	 * @param level koliko ispisati razmaka ispred
	 */
	protected abstract void printFirstPart(int level);

	/**
	 * Uvlaka za ispis zadane razine.
	 */
	protected String leveling(int level) {
		StringBuffer sb = new StringBuffer(level * 4);
		for (int i = 0; i < level; i++) {
			sb.append("    ");
		}
		return sb.toString();
	}

	/**
	 * Stanje popunjenosti polja iz liste (null u listi je dio ključa bez polja na formi
	 * i ne broji se).
	 * @return ALL_FILLED, SOME_EMPTY ili ALL_EMPTY
	 */
	protected int checkEmpty(List ffields) {
		// Example: fields [a filled, null, b empty] give count 2 and filled 1, so SOME_EMPTY; an
		// empty or all-null list gives count 0 and filled 0, so ALL_EMPTY.
		int count = 0;
		int filled = 0;
		for (int i = 0; i < ffields.size(); i++) {
			FormField ff = (FormField) ffields.get(i);
			if (ff == null) continue;
			count++;
			if (!ff.getWrapperField().isNull()) filled++;
		}
		// The count > 0 test keeps an empty or all-null list from being reported as ALL_FILLED.
		if (count > 0 && filled == count) return ALL_FILLED;
		if (filled == 0) return ALL_EMPTY;
		return SOME_EMPTY;
	}

	/**
	 * Izlazak iz ovog čvora: provjera u bazi. Ako provjera ne prođe, ostaje se u ovom
	 * čvoru (vraća se ovaj čvor s podignutom zastavicom greške), inače se prelazi u
	 * obuhvatni čvor.
	 */
	public CheckAreaNode tryToEscape(CheckAreaNode enclosingNode) throws SQLException {
		// Moving into itself, or out of a disabled node, needs no check and never fails.
		if (this == enclosingNode || isCheckAreaNodeDisabled()) {
			return enclosingNode;
		}
		int status = dbCheck();
		// Stored so later callers such as error-message code can read why the check failed.
		lastDbCheckStatus = status;
		setErrorActionNeeded(isErrorStatus(status));
		canLogger.debug("tryToEscape " + toString() + ": status " + status);
		if (isErrorActionNeeded()) {
			// Focus returns to the node's first visible, focusable field, or stays on the form's
			// focused field if the node has none.
			FormField ff = getFirstFocusEnabledFormField();
			setNextFormField(ff != null ? ff : form.getFocusedField());
			return this;
		}
		return enclosingNode;
	}

	/**
	 * Je li stanje provjere greška zbog koje fokus ne smije izaći iz čvora. Za čvor
	 * primarnog ključa to je postojanje zapisa s istim ključem.
	 */
	protected boolean isErrorStatus(int status) {
		// By default only ALREADY_EXISTS stops the focus; subclasses widen this.
		return status == ALREADY_EXISTS;
	}

	/**
	 * Prelazak fokusa iz polja source u polje target: provjeravaju se čvorovi koji
	 * sadrže source, a ne sadrže target (najdublji prvi). Polje druge forme (npr. polje
	 * liste u koje je glava premjestila fokus) nije ni u jednom čvoru ovog stabla.
	 * @return čvor čija provjera nije prošla ili ovaj čvor
	 */
	public CheckAreaNode moveFieldFocus(FormField source, FormField target) throws SQLException {
		// Clears this node and all its descendants first, so a failure left from an earlier pass
		// cannot end this one.
		clearErrorFlags();
		// A null source, or a field of another form, has no nodes in this tree, so nothing is
		// checked.
		List nodes = (source == null || source.getForm() != form) ? null : source.getCheckAreaNodesForInspection();
		if (nodes != null) {
			// makeInspectionNodesList adds ancestors before descendants, so walking from the end
			// checks the deepest node first.
			for (int i = nodes.size() - 1; i >= 0; i--) {
				CheckAreaNode node = (CheckAreaNode) nodes.get(i);
				// Nodes that also contain the target are not being left, and the node this was
				// called on is never checked here.
				if (node == this || (target != null && node.containsFormField(target))) {
					continue;
				}
				// Each node escapes into its own parent; the first failure returns at once and
				// leaves the outer nodes unchecked.
				CheckAreaNode result = node.tryToEscape(node.getParentCheckAreaNode());
				if (result.isErrorActionNeeded()) {
					return result;
				}
			}
		}
		return this;
	}

	/**
	 * Provjera svih čvorova stabla (npr. pri potvrdi unosa ili izlasku iz retka),
	 * najdublji prvi.
	 * @return čvor čija provjera nije prošla ili ovaj čvor
	 */
	public CheckAreaNode moveFormFocus() throws SQLException {
		clearErrorFlags();
		CheckAreaNode result = checkSubtree(this);
		return result != null ? result : this;
	}

	/**
	 * Post-order walk: every child subtree is checked before its parent, and null means the whole
	 * subtree passed. The starting node itself is never checked.
	 */
	private CheckAreaNode checkSubtree(CheckAreaNode node) throws SQLException {
		List children = node.getChildCheckAreaNodesList();
		for (int i = 0; i < children.size(); i++) {
			CheckAreaNode r = checkSubtree((CheckAreaNode) children.get(i));
			if (r != null) return r;
		}
		if (node == this) return null;
		CheckAreaNode result = node.tryToEscape(node.getParentCheckAreaNode());
		return result.isErrorActionNeeded() ? result : null;
	}

	/**
	 * Recurses through nodes of this class; any other child has only its own flag cleared.
	 */
	private void clearErrorFlags() {
		setErrorActionNeeded(false);
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			Object child = childCheckAreaNodesList.get(i);
			if (child instanceof AbstractCheckAreaNode) {
				((AbstractCheckAreaNode) child).clearErrorFlags();
			} else {
				((CheckAreaNode) child).setErrorActionNeeded(false);
			}
		}
	}

	/**
	 * Početak unosa ili izmjene: spušta zastavice promjene i briše stanja prethodnih
	 * provjera u cijelom podstablu.
	 */
	public void resetValueChanged() {
		// Change flags are lowered before the statuses are reset; child nodes of other types only
		// get lowerFlags.
		lowerFlags();
		lastDbCheckStatus = FOUND_ONE;
		errorActionNeeded = false;
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			Object child = childCheckAreaNodesList.get(i);
			if (child instanceof AbstractCheckAreaNode) {
				((AbstractCheckAreaNode) child).resetValueChanged();
			} else {
				((CheckAreaNode) child).lowerFlags();
			}
		}
	}

	public int getLastDbCheckStatus() {
		return lastDbCheckStatus;
	}

	public void setLastDbCheckStatus(int _newCheckStatus) {
		lastDbCheckStatus = _newCheckStatus;
	}

	public boolean isErrorActionNeeded() {
		return errorActionNeeded;
	}

	public void setErrorActionNeeded(boolean przvarFlag) {
		errorActionNeeded = przvarFlag;
	}

	public FormField getNextFormField() {
		return nextFormField;
	}

	public void setNextFormField(FormField ff) {
		nextFormField = ff;
	}

	public void resetCyclicCounter() {
		cyclicCounter = 0;
	}

	/**
	 * UPDATE operacija je kad je forma u stanju izmjene.
	 */
	public boolean isUpdateOperation() {
		return form.getFsaState() == FSA.UPDATE_STARTED;
	}

	public boolean isChildCheckAreaValuesChanged() {
		return childCheckAreaValuesChanged;
	}

	public void setChildCheckAreaValuesChanged(boolean flag) {
		childCheckAreaValuesChanged = flag;
	}

	/**
	 * Echo polja (polja roditeljskih wrappera) ovog čvora i čvorova ispod njega kojima je
	 * dopušten unos odnosno izmjena (setEchoInputEnabled, setEchoUpdateEnabled) s
	 * <code>true</code> mogu primiti fokus, a s <code>false</code> ne mogu. Ostala polja
	 * zadržavaju stanje koje im je dala forma.
	 */
	public void enableEchoFieldsAndUnder(boolean enabled) {
		// Skips key slots without a field and fields of the form's own wrapper, so only echo
		// fields of parent wrappers are changed.
		for (int i = 0; i < ffieldsList.size(); i++) {
			FormField ff = (FormField) ffieldsList.get(i);
			if (ff == null || ff.getWrapperField() == null || ff.getWrapperField().getWrapper() == null
					|| ff.getWrapperField().getWrapper() == form.getWrapper()) {
				continue;
			}
			boolean echoAllowed = false;
			// Outside insert and update no echo field is allowed, so there the call changes
			// nothing.
			if (form.getFsaState() == FSA.INSERT_STARTED) {
				echoAllowed = ff.isEchoInputEnabled();
			} else if (form.getFsaState() == FSA.UPDATE_STARTED) {
				echoAllowed = ff.isEchoUpdateEnabled();
			}
			// Fields not allowed are left as the form set them rather than disabled.
			if (echoAllowed) {
				ff.setFocusEnabled(enabled);
			}
		}
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			((CheckAreaNode) childCheckAreaNodesList.get(i)).enableEchoFieldsAndUnder(enabled);
		}
	}

	/**
	 * Polje ff provjerava se pri izlasku iz svakog čvora koji ga sadrži.
	 */
	public void makeInspectionNodesList(FormField f) {
		// Pre-order, so a field's inspection list runs from outer to inner nodes, the order
		// moveFieldFocus reverses.
		if (containsFormField(f)) {
			f.addCheckAreaNodeForInspection(this);
		}
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			((CheckAreaNode) childCheckAreaNodesList.get(i)).makeInspectionNodesList(f);
		}
	}

	/**
	 * Je li ff zadnje polje ovog čvora koje može primiti fokus.
	 */
	public boolean findLastFormField(FormField ff) {
		// Only the last visible, focus-enabled field counts; with fields [a, b, c] and c disabled,
		// b is the last field.
		for (int i = ffieldsList.size() - 1; i >= 0; i--) {
			FormField f = (FormField) ffieldsList.get(i);
			if (f != null && f.isVisible() && f.isFocusEnabled()) {
				return f == ff;
			}
		}
		return false;
	}

	public FormField getFirstFocusEnabledFormField() {
		for (int i = 0; i < ffieldsList.size(); i++) {
			FormField f = (FormField) ffieldsList.get(i);
			if (f != null && f.isVisible() && f.isFocusEnabled()) {
				return f;
			}
		}
		return null;
	}

	public boolean isCheckAreaNodeDisabled() {
		return checkAreaNodeDisabled;
	}

	public void setCheckAreaNodeDisabled(boolean disabled) {
		checkAreaNodeDisabled = disabled;
	}

	/**
	 * Matches wrappers by identity and keeps descending, so every node on that wrapper in the
	 * subtree is disabled.
	 */
	public void disableCheckAreaNode(RowWrapper wr) {
		if (wrapper == wr) {
			setCheckAreaNodeDisabled(true);
		}
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			((CheckAreaNode) childCheckAreaNodesList.get(i)).disableCheckAreaNode(wr);
		}
	}

	public void enableCheckAreaNode(RowWrapper wr) {
		if (wrapper == wr) {
			setCheckAreaNodeDisabled(false);
		}
		for (int i = 0; i < childCheckAreaNodesList.size(); i++) {
			((CheckAreaNode) childCheckAreaNodesList.get(i)).enableCheckAreaNode(wr);
		}
	}
}
