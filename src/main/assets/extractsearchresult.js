// Extracts the pictures from an image search's answer, params[0]: JSON text whose "data" array
// holds one object a picture (the last one may be empty). The result is a JSON array of
// {thumbURL, fromURL, fromURLHost}, one a picture that has a thumbnail.
(function (body) {
    var answer = JSON.parse(body);
    var data = answer.data || [];
    var pictures = [];
    for (var i = 0; i < data.length; i++) {
        var item = data[i];
        if (item && item.thumbURL) {
            pictures.push({
                thumbURL: item.thumbURL,
                fromURL: item.fromURL || "",
                fromURLHost: item.fromURLHost || ""
            });
        }
    }
    return JSON.stringify(pictures);
})(params[0]);
