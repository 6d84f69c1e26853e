/*
 * Base for tree nodes whose children are loaded from the database only on demand. fetchChildren
 * fills the node, and resetNode drops the children so that the next fetch starts from empty.
 * Subclasses also name the editor frames for update and insert. For each of those operations they
 * give a pair of matching arrays of bound field names, and a flag that allows it.
 */
package hr.fer.zpm.app.standalone.gui.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Čvor stabla formulara ({@link hr.fer.zpm.app.standalone.gui.form.TreeForm}) čija
 * se djeca dohvaćaju iz baze tek kad se čvor rastvori. Podrazredi određuju dohvat
 * djece te okvire i povezana polja editora za prikaz, izmjenu i unos uz čvor.
 */
public abstract class DbTreeNode extends DefaultMutableTreeNode {

	/**
	 * Dohvaća djecu čvora iz baze i dodaje ih čvoru.
	 */
	public abstract void fetchChildren();

	/**
	 * Uklanja dohvaćenu djecu, da ih <code>fetchChildren()</code> ponovo dohvati.
	 */
	public void resetNode() {
		// Only removes the children and does not fetch again, so fresh data appears only after
		// fetchChildren is called.
		removeAllChildren();
	}

	/**
	 * Podaci okvira editora za prikaz i izmjenu čvora:
	 * ime okvira, naslov i ime razreda (kako ih prima <code>MainFrame.instantiateChild</code>).
	 */
	public abstract String[] getUpdateFrameData();

	/**
	 * Podaci okvira editora za unos uz čvor (kao u {@link #getUpdateFrameData()}).
	 */
	public abstract String[] getInsertFrameData();

	/**
	 * Imena polja čvora povezana s poljima editora pri izmjeni.
	 */
	public abstract Object[] getNodeUpdateBoundFields();

	/**
	 * Imena polja editora povezana s poljima čvora pri izmjeni.
	 */
	public abstract Object[] getEditorUpdateBoundFields();

	/**
	 * Imena polja čvora povezana s poljima editora pri unosu.
	 */
	public abstract Object[] getNodeInsertBoundFields();

	/**
	 * Imena polja editora povezana s poljima čvora pri unosu.
	 */
	public abstract Object[] getEditorInsertBoundFields();

	/**
	 * Smije li se čvor mijenjati.
	 */
	public abstract boolean isUpdateEnabled();

	/**
	 * Smije li se uz čvor unositi novi čvor.
	 */
	public abstract boolean isInsertEnabled();
}
