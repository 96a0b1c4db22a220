/*
 * Loads the app's quiz and category data from encrypted class-path resources and keeps a user file
 * of favourite items. Every shipped file passes through open, which wraps the resource in a
 * decrypting stream; XML files then pass through parse, which closes the stream once the DOM is
 * built. Favourites live in one XML file: addFavorite and removeFavorite read the whole file,
 * change the list in memory and rewrite it with writeFavorite. Each public method prints any
 * exception and returns what it has gathered, so a failure shows up as an empty or shorter list.
 */
package org.vv.business;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.CipherInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.vv.vo.Item;
import org.vv.vo.Study;
import org.vv.vo.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the app's shipped data (AES encrypted class-path resources under org/vv/data/) and keeps
 * the favourites, a plain XML file of the user's.
 */
public class DBManager {

    /**
     * Each call gets a fresh cipher from getDecodeAESCipher, so streams opened one after another
     * do not share cipher state.
     */
    private InputStream open(String path) throws Exception {
        return new CipherInputStream(getClass().getClassLoader().getResourceAsStream("org/vv/data/" + path),
                FileEncryptUtils.getDecodeAESCipher());
    }

    /**
     * Takes ownership of the stream: try-with-resources closes it whether parsing ends normally or
     * fails.
     */
    private Document parse(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
        }
    }

    /**
     * The categories of one section of catelog.xml, the section named by the given word.
     */
    public ArrayList<Type> getTypes(String xpath) {
        ArrayList<Type> list = new ArrayList<>();
        try {
            XPath path = XPathFactory.newInstance().newXPath();
            // The section name is passed as an XPath variable, so quotes or brackets in it are
            // matched as text rather than parsed as part of the expression. Every variable name
            // resolves to this one value.
            path.setXPathVariableResolver(name -> xpath);
            // Selects the type children of the section whose name attribute equals the argument.
            // If nothing matches, the node set is empty and so is the returned list.
            NodeList nodes = (NodeList) path.evaluate("/catelog/section[@name=$name]/type",
                    parse(open("catelog.xml")), XPathConstants.NODESET);
            for (int i = 0; i < nodes.getLength(); i++) {
                Element type = (Element) nodes.item(i);
                // A missing id or name attribute becomes an empty string, because getAttribute
                // returns that for absent attributes.
                list.add(new Type(type.getAttribute("id"), type.getAttribute("name")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The questions of a category kept as XML: item elements with a content (c) and an answer (a).
     */
    public List<Item> getItems(String typeId) {
        List<Item> list = new ArrayList<>();
        try {
            // The file path is nj/<typeId>.xml; for typeId "16" it is nj/16.xml.
            readItems(parse(open("nj/" + typeId + ".xml")), list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The questions of a category kept as lines "question@@answer".
     */
    public List<Item> getTextItems(String typeId) {
        List<Item> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open("nj/" + typeId + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line without "@@" makes split[1] throw. The broad handler catches this, so
                // reading stops and the items already added are kept. Any text after a second "@@"
                // is dropped.
                String[] split = line.split("@@");
                list.add(new Item(split[0], split[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The quiz of a category: q elements with a title (t), an answer (a) and options (o, split on "|").
     */
    public List<Study> read(String id) {
        List<Study> list = new ArrayList<>();
        try {
            NodeList nodes = parse(open("study/" + id + ".xml")).getElementsByTagName("q");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element q = (Element) nodes.item(i);
                // Options come from one attribute split on a literal bar, escaped because split
                // takes a regex: "A|B|C" gives three options. An absent o attribute gives a single
                // empty option.
                list.add(new Study(q.getAttribute("t"), q.getAttribute("o").split("\\|"), q.getAttribute("a")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Used both for the shipped item files and for the favourites file, so both share the item/c/a
     * layout that writeFavorite writes. Each item needs a c child and an a child; if one is
     * missing, item(0) is null and the call throws, and the callers catch it.
     */
    private void readItems(Document document, List<Item> list) {
        NodeList nodes = document.getElementsByTagName("item");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element item = (Element) nodes.item(i);
            list.add(new Item(item.getElementsByTagName("c").item(0).getTextContent(),
                    item.getElementsByTagName("a").item(0).getTextContent()));
        }
    }

    /**
     * The saved favourites; a missing file holds none.
     */
    public List<Item> getContentsInFavorite(File file) {
        List<Item> list = new ArrayList<>();
        // A missing file is not an error. It means there are no favourites yet, and writeFavorite
        // creates the file on the first add.
        if (file.exists()) {
            try {
                readItems(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file), list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void addFavorite(File file, Item item) {
        List<Item> list = getContentsInFavorite(file);
        // Duplicates are not checked, so adding the same item twice stores it twice.
        list.add(item);
        writeFavorite(file, list);
    }

    public void removeFavorite(File file, Item item) {
        List<Item> list = getContentsInFavorite(file);
        // List.remove drops only the first element that is equal by Item.equals, that is, with the
        // same content and answer. If none matches, the file is rewritten unchanged.
        list.remove(item);
        writeFavorite(file, list);
    }

    /**
     * Rewrites the whole file from the list; an empty list leaves a favorite root element with no
     * items.
     */
    private void writeFavorite(File file, List<Item> list) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement("favorite");
            document.appendChild(root);
            for (Item item : list) {
                Element element = document.createElement("item");
                Element content = document.createElement("c");
                content.setTextContent(item.getContent());
                Element answer = document.createElement("a");
                answer.setTextContent(item.getAnswer());
                element.appendChild(content);
                element.appendChild(answer);
                root.appendChild(element);
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Writes UTF-8 and declares it, so non-ASCII content survives the round trip through
            // getContentsInFavorite.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
