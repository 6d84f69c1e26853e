/*
 * Declares the single callback a TreeComponent uses to ask its owner to reload the tree's data.
 */
package hr.fer.zpm.app.standalone.gui.tree;

/**
 * Dohvat podataka za {@link TreeComponent}: poziva
 * <code>fetchRootWithNodeType</code> i <code>fetchDataWithNodeTypes</code> s
 * upitima za trenutni zapis forme uz koju je stablo vezano.
 */
public interface TreeComponentDataProvider {

	public void refetchData(TreeComponent treeComponent);
}
