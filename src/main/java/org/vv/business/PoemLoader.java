/*
 * Decrypts a bundled XML resource with the AES cipher from FileEncryptUtils and turns each "node"
 * element into a Poem. The constructor gets the cipher once. getPoemList streams the resource
 * through that cipher into a DOM parser. For each node it reads five attributes and the text of
 * the first "c" and "d" child elements.
 */
package org.vv.business;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.vo.Poem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PoemLoader {
    /**
     * Stays null if creating the cipher threw, because the constructor only prints the stack
     * trace.
     */
    Cipher cipher = null;

    public PoemLoader() {
        try {
            cipher = FileEncryptUtils.getDecodeAESCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Poem> getPoemList(){
        List<Poem> poemList = new ArrayList<>();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        Document document = null;
        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // The resource is decrypted on the fly as the parser reads it, so no plain copy is
            // written anywhere.
            CipherInputStream cipherInputStream = new CipherInputStream(this.getClass().getClassLoader().getResourceAsStream("org/vv/data/gx/poem.xml"), cipher);
            document = documentBuilder.parse(cipherInputStream);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getElementsByTagName searches the whole tree, so matching elements at any depth are
        // returned in document order.
        NodeList nodes = document.getElementsByTagName("node");
        int length = nodes.getLength();
        for (int i = 0; i < length; i++) {
            Element node = (Element) nodes.item(i);
            String id = node.getAttribute("id");
            String title = node.getAttribute("t");
            String author = node.getAttribute("a");
            // The attribute "c" holds the dynasty, while the child element "c" read below holds
            // the content.
            String dynasty = node.getAttribute("c");
            String img = node.getAttribute("img");

            // item(0) takes the first matching descendant, so each node needs at least one "c" and
            // one "d" element.
            String content = node.getElementsByTagName("c").item(0).getTextContent();
            String desc = node.getElementsByTagName("d").item(0).getTextContent();
            poemList.add(new Poem(id, title, author, dynasty, content, desc, img));
        }
        return poemList;
    }

}
